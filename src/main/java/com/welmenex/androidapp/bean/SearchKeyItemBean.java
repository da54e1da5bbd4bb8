package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchKeyItemBean implements Serializable {
    private int icon_height;
    private String icon_url;
    private int icon_width;
    private String keyword;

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
