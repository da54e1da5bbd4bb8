package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class TaskRewardBean implements Serializable {
    public String detail_url;
    public java.util.List<Object> info;
    public String nologin_banner;
    public String nologin_href;
    public java.util.List<Object> reward;
    public String show;
    public String state;
    public String state_f1;
    public String state_f2;
    public String state_f3;
    public String title;
    public String type;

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
