package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class NewUserReturn implements Serializable {
    private String count_down;
    private String img_url;
    private String target_url;
    private boolean click_hide;

    public String getCount_down() {
        return count_down;
    }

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
