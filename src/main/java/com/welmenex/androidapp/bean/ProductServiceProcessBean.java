package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductServiceProcessBean implements Serializable {
    public java.util.List<Object> content;
    public String icon;
    public String title;

    public java.util.List<Object> getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
