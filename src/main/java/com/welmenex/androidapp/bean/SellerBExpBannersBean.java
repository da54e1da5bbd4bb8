/*
 * Serializable image and link strings, each returned unchanged by its getter and null when never
 * set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerBExpBannersBean implements Serializable {
    public String img;
    public String link;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
