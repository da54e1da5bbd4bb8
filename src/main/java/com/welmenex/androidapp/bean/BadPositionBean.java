package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class BadPositionBean implements Serializable {
    public String badPhotoUrl;
    public String imageUniqueId;
    public String labelDesc;
    public int poiX;
    public int poiY;
    public boolean poiInvalid;

    public String getBadPhotoUrl() {
        return badPhotoUrl;
    }

    public String getImageUniqueId() {
        return imageUniqueId;
    }

    public String getLabelDesc() {
        return labelDesc;
    }

    public int getPoiX() {
        return poiX;
    }

    public int getPoiY() {
        return poiY;
    }

    public boolean isPoiInvalid() {
        return poiInvalid;
    }
}
