package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerBExpButtonsTips implements Serializable {
    public String height;
    public String img;
    public String text;
    public String width;
    public String url;
    public String apiUrl;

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

    public String getUrl() {
        return url;
    }

    public String getApiUrl() {
        return apiUrl;
    }
}
