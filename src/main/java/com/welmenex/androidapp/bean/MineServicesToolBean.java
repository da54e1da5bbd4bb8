package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineServicesToolBean implements Serializable {
    private String icon_img;
    private java.util.List<Object> img;
    private String link;
    private String linkBook;
    private String title;
    public String image;
    private boolean loginRequired;
    private boolean recycleItem;

    public String getIcon_img() {
        return icon_img;
    }

    public java.util.List<Object> getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getLinkBook() {
        return linkBook;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public boolean isRecycleItem() {
        return recycleItem;
    }
}
