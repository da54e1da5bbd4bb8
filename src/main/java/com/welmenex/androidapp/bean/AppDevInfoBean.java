package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AppDevInfoBean implements Serializable {
    public String setAppVersionV;
    public String setAreaV;
    public String channelV;
    public String languageV;
    public String modelV;
    public String setScreenV;
    public String systemVerV;
    public String setTimeAreaV;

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
}
