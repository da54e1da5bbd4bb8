package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsNativeCoverData implements Serializable {
    private String coverARGB;
    private String data;
    private String duration;
    private boolean success;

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
