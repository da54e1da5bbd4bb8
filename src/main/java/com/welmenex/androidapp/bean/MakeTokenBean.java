/*
 * Holds imei and model strings that callers fill through plain setters; neither value is read
 * here.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MakeTokenBean implements Serializable {
    public String imei;
    public String model;

    public void setModel(String model) {
        this.model = model;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
