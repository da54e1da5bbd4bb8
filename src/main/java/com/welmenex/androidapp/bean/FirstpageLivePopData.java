/*
 * Holds seven popup strings, the description, head image, jump URL, room id, show, title and type,
 * each with a getter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class FirstpageLivePopData implements Serializable {
    public String desc;
    public String headImg;
    public String jumpUrl;
    public String roomId;
    /**
     * show is a string, not a boolean, so checks on it compare text and must allow for null.
     */
    public String show;
    public String title;
    public String type;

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
