/*
 * Describes a photo with its URL, unique image id, position and tab position strings, left and
 * right lists of BadPositionBean, a float video bean and a list of FlawPhotosSubBean.
 * FlawPhotosSubBean extends this class, so each sub entry has its own subcategory list and the
 * structure can nest to any depth.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class FlawPhotosBean implements Serializable {
    public com.welmenex.androidapp.bean.FlawFloatVideoBean floatVideoInfo;
    public String imageUniqueId;
    public java.util.List<com.welmenex.androidapp.bean.BadPositionBean> leftDefectsData;
    public String photoUrl;
    public String position;
    public java.util.List<com.welmenex.androidapp.bean.BadPositionBean> rightDefectsData;
    public java.util.List<com.welmenex.androidapp.bean.FlawPhotosSubBean> subcategory;
    public String tabPosition;
    public boolean lining;
    public boolean productTitleSelect;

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

    public java.util.List<com.welmenex.androidapp.bean.FlawPhotosSubBean> getSubcategory() {
        return subcategory;
    }

    public String getTabPosition() {
        return tabPosition;
    }

    public boolean isLining() {
        return lining;
    }

    /**
     * productTitleSelect is the only field with a setter, and it has no getter, so it is read from
     * the public field.
     */
    public void setProductTitleSelect(boolean productTitleSelect) {
        this.productTitleSelect = productTitleSelect;
    }
}
