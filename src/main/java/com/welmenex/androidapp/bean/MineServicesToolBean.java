/*
 * Describes one entry with an icon url, an image, two links, a title and the flags loginRequired
 * and recycleItem. Every field is public with a plain getter and no setter; both flags default to
 * false.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineServicesToolBean implements Serializable {
    public String icon_img;
    public String img;
    public String link;
    public String linkBook;
    public String title;
    public boolean loginRequired;
    public boolean recycleItem;

    public String getIcon_img() {
        return icon_img;
    }

    public String getImg() {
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
