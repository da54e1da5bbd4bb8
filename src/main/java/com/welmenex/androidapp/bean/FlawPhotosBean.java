package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class FlawPhotosBean implements Serializable {
    private boolean addCover;
    private com.welmenex.androidapp.bean.FlawFloatVideoBean floatVideoInfo;
    private String imageUniqueId;
    private java.util.List<com.welmenex.androidapp.bean.BadPositionBean> leftDefectsData;
    private String photoUrl;
    private String position;
    private java.util.List<com.welmenex.androidapp.bean.BadPositionBean> rightDefectsData;
    private java.util.List<Object> subcategory;
    private String suitTabPosition;
    private String tabPosition;
    private boolean lining;
    private boolean productTitleSelect;

    public boolean getAddCover() {
        return addCover;
    }

    public com.welmenex.androidapp.bean.FlawFloatVideoBean getFloatVideoInfo() {
        return floatVideoInfo;
    }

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

    public java.util.List<Object> getSubcategory() {
        return subcategory;
    }

    public String getSuitTabPosition() {
        return suitTabPosition;
    }

    public String getTabPosition() {
        return tabPosition;
    }

    public boolean isLining() {
        return lining;
    }

    public void setProductTitleSelect(boolean productTitleSelect) {
        this.productTitleSelect = productTitleSelect;
    }
}
