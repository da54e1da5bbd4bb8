/*
 * Serializable gif string plus a list of IconBean images, both returned by getters exactly as
 * stored.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class TabIconBean implements Serializable {
    public String gif;
    public java.util.List<IconBean> img;

    public String getGif() {
        return gif;
    }

    public java.util.List<IconBean> getImg() {
        return img;
    }
}
