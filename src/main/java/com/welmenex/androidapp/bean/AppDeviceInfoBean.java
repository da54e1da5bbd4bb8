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
}
