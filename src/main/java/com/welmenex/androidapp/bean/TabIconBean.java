package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class TabIconBean implements Serializable {
    private String gif;
    private java.util.List<IconBean> img;

    public String getGif() {
        return gif;
    }

    public java.util.List<IconBean> getImg() {
        return img;
    }
}
