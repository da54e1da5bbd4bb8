package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerBExpButtonsTips implements Serializable {
    private String height;
    private String img;
    private String text;
    private String width;

    public String getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getWidth() {
        return width;
    }
}
