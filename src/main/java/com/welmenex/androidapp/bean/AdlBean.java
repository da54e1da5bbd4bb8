package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AdlBean implements Serializable {
    public String adTag;
    public String jumpImg;
    public String jumpurl;
    public int showtime;
    public String type;
    public String url;
    public float validtime;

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
