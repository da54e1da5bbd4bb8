/*
 * Holds two counts, an information string, a suitDefects flag and an ArrayList of FlawPhotosBean,
 * each with a plain getter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFlawBean implements Serializable {
    public String additionalInformation;
    public int passCount;
    public java.util.ArrayList<com.welmenex.androidapp.bean.FlawPhotosBean> photos;
    public int useCount;
    public boolean suitDefects;

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public int getPassCount() {
        return passCount;
    }

    public java.util.ArrayList<com.welmenex.androidapp.bean.FlawPhotosBean> getPhotos() {
        return photos;
    }

    public int getUseCount() {
        return useCount;
    }

    public boolean isSuitDefects() {
        return suitDefects;
    }

    /**
     * Returns false both when photos is null and when it is empty, so callers can test this before
     * getPhotos instead of checking null themselves.
     */
    public boolean hasDefectsPhotos() {
        return photos != null && !photos.isEmpty();
    }
}
