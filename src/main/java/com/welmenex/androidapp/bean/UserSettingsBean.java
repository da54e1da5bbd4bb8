package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class UserSettingsBean implements Serializable {
    public String env;
    public String navs;
    public String selected;
    public boolean value;
    public String version;
    public boolean recommend;

    public String getNavs() {
        return navs;
    }

    public String getSelected() {
        return selected;
    }

    public boolean getValue() {
        return value;
    }

    public String getVersion() {
        return version;
    }

    public boolean isRecommend() {
        return recommend;
    }
}
