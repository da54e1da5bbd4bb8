package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class BadPositionBean implements Serializable {
    private String badPhotoUrl;
    private String imageUniqueId;
    private String labelDesc;
    private int poiX;
    private int poiY;
    private String suitTabPosition;
    private String tabPosition;
    public String image;
    private boolean poiInvalid;
    private boolean poiValid;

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
