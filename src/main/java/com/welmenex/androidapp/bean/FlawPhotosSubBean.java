package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class FlawPhotosSubBean implements Serializable {
    public String imageUniqueId;
    public java.util.List<com.welmenex.androidapp.bean.BadPositionBean> leftDefectsData;
    public String photoUrl;
    public String position;
    public java.util.List<com.welmenex.androidapp.bean.BadPositionBean> rightDefectsData;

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
