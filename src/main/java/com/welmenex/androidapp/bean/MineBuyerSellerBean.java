package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineBuyerSellerBean implements Serializable {
    private String iconImg;
    private String img;
    private java.util.List<Object> items;
    private String link;
    private String name;
    private String num;
    private String title;
    private boolean loginRequired;
    private boolean verticalFlip;

    public String getIconImg() {
        return iconImg;
    }

    public String getImg() {
        return img;
    }

    public java.util.List<Object> getItems() {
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
