/*
 * Holds one service step as a title, an icon and content text, each returned unchanged by its
 * getter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductServiceProcessBean implements Serializable {
    public String content;
    public String icon;
    public String title;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
