package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AppDevInfoBean implements Serializable {
    public String appVersionV;
    public String areaV;
    public String channelV;
    public String languageV;
    public String modelV;
    public String screenV;
    public String systemVerV;
    public String timeAreaV;

    public void setChannelV(String channelV) {
        this.channelV = channelV;
    }

    public void setLanguageV(String languageV) {
        this.languageV = languageV;
    }

    public void setModelV(String modelV) {
        this.modelV = modelV;
    }

    public void setSystemVerV(String systemVerV) {
        this.systemVerV = systemVerV;
    }

    public void setAppVersionV(String appVersionV) {
        this.appVersionV = appVersionV;
    }

    public void setAreaV(String areaV) {
        this.areaV = areaV;
    }

    public void setScreenV(String screenV) {
        this.screenV = screenV;
    }

    public void setTimeAreaV(String timeAreaV) {
        this.timeAreaV = timeAreaV;
    }
}
