/*
 * Holds a tag image url with its width and height, all as strings, so sizes must be parsed before
 * use and may be null.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductTagListBean implements Serializable {
    public String height;
    public String url;
    public String width;

    public String getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }
}
