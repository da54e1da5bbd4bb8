/*
 * Holds one service banner: a background, an icon, text and a target link, all strings returned
 * with no checks or defaults.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductServiceBannerBean implements Serializable {
    public String background;
    public String icon;
    public String targetUrl;
    public String txt;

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
