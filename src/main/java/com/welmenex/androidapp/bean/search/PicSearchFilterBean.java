package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class PicSearchFilterBean implements Serializable {
    private String key;
    private String name;
    private String value;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
