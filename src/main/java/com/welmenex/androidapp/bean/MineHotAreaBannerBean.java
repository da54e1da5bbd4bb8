package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineHotAreaBannerBean implements Serializable {
    private java.util.ArrayList<com.welmenex.androidapp.bean.MineHotAreaBean> hot_area;
    private int img_height;
    private String img_url;
    private int img_width;
    private String track_id;

    public java.util.ArrayList<com.welmenex.androidapp.bean.MineHotAreaBean> getHot_area() {
        return hot_area;
    }

    public int getImg_height() {
        return img_height;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getImg_width() {
        return img_width;
    }

    public String getTrack_id() {
        return track_id;
    }
}
