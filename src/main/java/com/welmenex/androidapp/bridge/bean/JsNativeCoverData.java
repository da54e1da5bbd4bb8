package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsNativeCoverData implements Serializable {
    public String coverARGB;
    public String data;
    /** fade duration in ms */
    public long duration;
    /** true fades the cover in, false fades it out */
    public boolean show;
    public boolean success;

    public String getCoverARGB() {
        return coverARGB;
    }

    public String getData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }

    public boolean doShow() {
        return show;
    }

    public boolean isSuccess() {
        return success;
    }
}
