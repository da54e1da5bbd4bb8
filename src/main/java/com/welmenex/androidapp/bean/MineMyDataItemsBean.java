package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineMyDataItemsBean implements Serializable {
    private String iconImg;
    private String img;
    private String items;
    private String link;
    private String name;
    private int num;
    private String title;
    private boolean loginRequired;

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

    public String getTitle() {
        return title;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }
}
