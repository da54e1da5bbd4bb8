package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductServiceBannerBean implements Serializable {
    private String background;
    private String icon;
    private String targetUrl;
    private String txt;

    public String getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTxt() {
        return txt;
    }
}
