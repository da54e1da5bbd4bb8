package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineBuyerSellerItemBean implements Serializable {
    public String iconImg;
    public String img;
    public String items;
    public String link;
    public String name;
    public int num;
    public String subTitle;
    public String title;
    public boolean loginRequired;
    public String put;

    public String getIconImg() {
        return iconImg;
    }

    public String getImg() {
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
