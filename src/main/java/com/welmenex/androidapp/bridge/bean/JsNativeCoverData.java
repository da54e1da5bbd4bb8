package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsNativeCoverData implements Serializable {
    public String coverARGB;
    public String data;
    public String duration;
    public boolean success;

    public String getCoverARGB() {
        return coverARGB;
    }

    public String getData() {
        return data;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isSuccess() {
        return success;
    }
}
