package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerActionBean implements Serializable {
    private String style;
    private String text;

    public String getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }
}
