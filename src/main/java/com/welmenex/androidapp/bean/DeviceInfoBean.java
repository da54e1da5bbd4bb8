/*
 * Holds a device id and a device type, both strings, exposed by getters and public fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class DeviceInfoBean implements Serializable {
    public String deviceId;
    public String deviceType;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
