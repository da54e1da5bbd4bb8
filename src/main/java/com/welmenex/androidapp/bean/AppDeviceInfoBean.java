package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AppDeviceInfoBean implements Serializable {
    public String appNameV;
    public String appVersionV;
    public String areaV;
    public String channelV;
    public String languageV;
    public String screenV;
    public String systemVerV;
    public String timeAreaV;
    public String type;

    public String getAppNameV() {
        return appNameV;
    }

    public String getAppVersionV() {
        return appVersionV;
    }

    public String getAreaV() {
        return areaV;
    }

    public String getChannelV() {
        return channelV;
    }

    public String getLanguageV() {
        return languageV;
    }

    public String getScreenV() {
        return screenV;
    }

    public String getSystemVerV() {
        return systemVerV;
    }

    public String getTimeAreaV() {
        return timeAreaV;
    }

    public String getType() {
        return type;
    }

    public void setAppNameV(String appNameV) {
        this.appNameV = appNameV;
    }

    public void setAppVersionV(String appVersionV) {
        this.appVersionV = appVersionV;
    }

    public void setAreaV(String areaV) {
        this.areaV = areaV;
    }

    public void setChannelV(String channelV) {
        this.channelV = channelV;
    }

    public void setLanguageV(String languageV) {
        this.languageV = languageV;
    }

    public void setScreenV(String screenV) {
        this.screenV = screenV;
    }

    public void setSystemVerV(String systemVerV) {
        this.systemVerV = systemVerV;
    }

    public void setTimeAreaV(String timeAreaV) {
        this.timeAreaV = timeAreaV;
    }

    public void setType(String type) {
        this.type = type;
    }
}
