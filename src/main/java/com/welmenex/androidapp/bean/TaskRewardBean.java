package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class TaskRewardBean implements Serializable {
    private String detail_url;
    private java.util.List<Object> info;
    private String nologin_banner;
    private String nologin_href;
    private java.util.List<Object> reward;
    private String show;
    private String state;
    private String state_f1;
    private String state_f2;
    private String state_f3;
    private String title;
    private String type;

    public String getDetail_url() {
        return detail_url;
    }

    public java.util.List<Object> getInfo() {
        return info;
    }

    public String getNologin_banner() {
        return nologin_banner;
    }

    public String getNologin_href() {
        return nologin_href;
    }

    public java.util.List<Object> getReward() {
        return reward;
    }

    public String getShow() {
        return show;
    }

    public String getState() {
        return state;
    }

    public String getState_f1() {
        return state_f1;
    }

    public String getState_f2() {
        return state_f2;
    }

    public String getState_f3() {
        return state_f3;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
