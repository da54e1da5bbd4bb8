package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineBuyerSellerBean implements Serializable {
    public String iconImg;
    public String img;
    public java.util.List<MineBuyerSellerItemBean> items;
    public String link;
    public String name;
    public String num;
    public String title;
    public boolean loginRequired;
    public boolean verticalFlip;

    public String getIconImg() {
        return iconImg;
    }

    public String getImg() {
        return img;
    }

    public java.util.List<MineBuyerSellerItemBean> getItems() {
        return items;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public boolean isVerticalFlip() {
        return verticalFlip;
    }
}
