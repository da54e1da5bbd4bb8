/*
 * Holds one image url with its child images and a tracking id. childImages is typed as ArrayList
 * rather than List, so only an ArrayList can be stored there.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoImagesBean implements Serializable {
    public java.util.ArrayList<com.welmenex.androidapp.bean.ProductinfoChildImagesBean> childImages;
    public String imageUrl;

    public java.util.ArrayList<com.welmenex.androidapp.bean.ProductinfoChildImagesBean> getChildImages() {
        return childImages;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String showImagesTrackingId;

    public String getShowImagesTrackingId() {
        return showImagesTrackingId;
    }
}
