package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFlawBean implements Serializable {
    public String additionalInformation;
    public String passCount;
    public java.util.List<Object> photos;
    public String useCount;
    public boolean newDefect;
    public boolean suitDefects;

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public String getPassCount() {
        return passCount;
    }

    public java.util.List<Object> getPhotos() {
        return photos;
    }

    public String getUseCount() {
        return useCount;
    }

    public boolean isNewDefect() {
        return newDefect;
    }

    public boolean isSuitDefects() {
        return suitDefects;
    }

    public boolean hasDefectsPhotos() {
        return photos != null && !photos.isEmpty();
    }
}
