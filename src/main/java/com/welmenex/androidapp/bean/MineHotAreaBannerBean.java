/*
 * Describes one image by url and integer width and height, a track id and an ArrayList of
 * MineHotAreaBean regions. Every field is public with a plain getter; getHot_area returns the
 * stored list itself.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineHotAreaBannerBean implements Serializable {
    public java.util.ArrayList<com.welmenex.androidapp.bean.MineHotAreaBean> hot_area;
    public int img_height;
    public String img_url;
    public int img_width;
    public String track_id;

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
