package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductPriceDescInfoBean implements Serializable {
    public java.util.List<Object> content;
    public String title;

    public java.util.List<Object> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
