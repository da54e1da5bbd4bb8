package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class BuyNeedKnow implements Serializable {
    public java.util.List<String> content;
    public String title;

    public void setContent(java.util.List<String> content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
