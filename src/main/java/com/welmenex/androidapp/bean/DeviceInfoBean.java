package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class DeviceInfoBean implements Serializable {
    private String deviceId;
    private String deviceType;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
