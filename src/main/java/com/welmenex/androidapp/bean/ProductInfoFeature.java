package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductInfoFeature implements Serializable {
    public java.util.List<Object> content;
    public String icon;

    public java.util.List<Object> getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
