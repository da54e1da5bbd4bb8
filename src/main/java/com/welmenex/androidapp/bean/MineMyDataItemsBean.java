/*
 * Describes one entry with two image urls, a link, a name, a title, a count and a loginRequired
 * flag. Fields are public and read through plain getters; no setters exist, and num defaults to 0.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineMyDataItemsBean implements Serializable {
    public String iconImg;
    public String img;
    public String link;
    public String name;
    public int num;
    public String title;
    public boolean loginRequired;

    public String getIconImg() {
        return iconImg;
    }

    public String getImg() {
        return img;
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
