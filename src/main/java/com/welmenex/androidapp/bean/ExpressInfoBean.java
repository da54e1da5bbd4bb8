package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ExpressInfoBean implements Serializable {
    public String img;
    public String imgClickUrl;
    public String txt;

    public String getImg() {
        return img;
    }

    public String getImgClickUrl() {
        return imgClickUrl;
    }

    public String getTxt() {
        return txt;
    }
}
