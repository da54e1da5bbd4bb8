package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class UserSettingsBean implements Serializable {
    public String env;
    private String navs;
    private String selected;
    private boolean value;
    private String version;
    private boolean recommend;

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
