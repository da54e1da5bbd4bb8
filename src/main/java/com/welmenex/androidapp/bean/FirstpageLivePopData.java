package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class FirstpageLivePopData implements Serializable {
    public String first;
    private String desc;
    private String headImg;
    private String jumpUrl;
    private String roomId;
    private String show;
    private String title;
    private String type;
    public String second;

    public String getDesc() {
        return desc;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
