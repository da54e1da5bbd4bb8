package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductTextBannerBean implements Serializable {
    private String desc;
    private String head_img;
    private String name;

    public String getDesc() {
        return desc;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getName() {
        return name;
    }
}
