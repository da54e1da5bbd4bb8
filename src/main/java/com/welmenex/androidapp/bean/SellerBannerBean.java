/*
 * Serializable image URL and link strings, each returned as stored by its getter and null when
 * never set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerBannerBean implements Serializable {
    public String img_url;
    public String link;

    public String getImg_url() {
        return img_url;
    }

    public String getLink() {
        return link;
    }
}
