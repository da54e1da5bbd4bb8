/*
 * Holds one recommended keyword with an icon url and the icon's int width and height, which read 0
 * when the size was not given.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchKeyItemBean implements Serializable {
    public int icon_height;
    public String icon_url;
    public int icon_width;
    public String keyword;

    public int getIcon_height() {
        return icon_height;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getIcon_width() {
        return icon_width;
    }

    public String getKeyword() {
        return keyword;
    }
}
