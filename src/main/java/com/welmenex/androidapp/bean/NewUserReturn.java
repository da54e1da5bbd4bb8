/*
 * Holds an image url, a target url and a click_hide flag, each public with a plain getter and no
 * setter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class NewUserReturn implements Serializable {
    public String img_url;
    public String target_url;
    public boolean click_hide;

    public String getImg_url() {
        return img_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public boolean isClick_hide() {
        return click_hide;
    }
}
