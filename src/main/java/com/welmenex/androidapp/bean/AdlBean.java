package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AdlBean implements Serializable {
    private String adTag;
    private String jumpImg;
    private String jumpurl;
    private int showtime;
    private String type;
    private String url;
    private float validtime;
    public String image;

    public String getAdTag() {
        return adTag;
    }

    public String getJumpImg() {
        return jumpImg;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public int getShowtime() {
        return showtime;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public float getValidtime() {
        return validtime;
    }
}
