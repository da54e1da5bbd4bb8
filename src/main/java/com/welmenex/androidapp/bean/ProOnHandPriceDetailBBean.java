package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProOnHandPriceDetailBBean implements Serializable {
    public java.util.List<Object> content;
    public String price;
    public String subContent;

    public java.util.List<Object> getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setContent(java.util.List<Object> content) {
        this.content = content;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
