package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class FlawPhotosSubBean implements Serializable {
    private String imageUniqueId;
    private java.util.List<com.welmenex.androidapp.bean.BadPositionBean> leftDefectsData;
    private String photoUrl;
    private String position;
    private java.util.List<com.welmenex.androidapp.bean.BadPositionBean> rightDefectsData;

    public String getImageUniqueId() {
        return imageUniqueId;
    }

    public java.util.List<com.welmenex.androidapp.bean.BadPositionBean> getLeftDefectsData() {
        return leftDefectsData;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPosition() {
        return position;
    }

    public java.util.List<com.welmenex.androidapp.bean.BadPositionBean> getRightDefectsData() {
        return rightDefectsData;
    }
}
