package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineBuyerSellerItemBean implements Serializable {
    private String iconImg;
    private java.util.List<Object> img;
    private String items;
    private String link;
    private String name;
    private int num;
    private String subTitle;
    private String title;
    private boolean loginRequired;
    public String put;

    public String getIconImg() {
        return iconImg;
    }

    public java.util.List<Object> getImg() {
        return img;
    }

    public String getItems() {
        return items;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }
}
