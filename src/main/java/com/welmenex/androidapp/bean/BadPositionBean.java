package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class BadPositionBean implements Serializable {
    public String badPhotoUrlBig;

    public String getBadPhotoUrlBig() {
        return badPhotoUrlBig;
    }

    public String badPhotoUrl;
    public String imageUniqueId;
    public String labelDesc;
    public int poiX;
    public int poiY;
    public String suitTabPosition;
    public String tabPosition;
    public String image;
    public boolean poiInvalid;
    public boolean poiValid;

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

    public String getSuitTabPosition() {
        return suitTabPosition;
    }

    public String getTabPosition() {
        return tabPosition;
    }

    public boolean isPoiInvalid() {
        return poiInvalid;
    }

    public boolean isPoiValid() {
        return poiValid;
    }
}
