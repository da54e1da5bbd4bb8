package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoImagesBean implements Serializable {
    private java.util.ArrayList<com.welmenex.androidapp.bean.ProductinfoChildImagesBean> childImages;
    private String imageUrl;

    public java.util.ArrayList<com.welmenex.androidapp.bean.ProductinfoChildImagesBean> getChildImages() {
        return childImages;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
