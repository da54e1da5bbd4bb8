/*
 * Holds a pop banner's image, its position as a string and a sub mission id, all returned
 * unchanged.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchResultPopBannerBean implements Serializable {
    public String img;
    public String position;
    public String sub_mission_id;

    public String getImg() {
        return img;
    }

    public String getPosition() {
        return position;
    }

    public String getSub_mission_id() {
        return sub_mission_id;
    }
}
