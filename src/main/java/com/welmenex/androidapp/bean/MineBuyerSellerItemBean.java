/*
 * Describes one entry with two image urls, a link, a name, a count, a subtitle and a loginRequired
 * flag. All fields are public with plain getters and no setters; num and loginRequired default to
 * 0 and false.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineBuyerSellerItemBean implements Serializable {
    public String iconImg;
    public String img;
    public String link;
    public String name;
    public int num;
    public String subTitle;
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

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }
}
