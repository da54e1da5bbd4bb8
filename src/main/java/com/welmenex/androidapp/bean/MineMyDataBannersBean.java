package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineMyDataBannersBean implements Serializable {
    public java.util.List<Object> img;
    public String link;

    public java.util.List<Object> getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
