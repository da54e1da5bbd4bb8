package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsNativeCoverData implements Serializable {
    public String coverARGB;
    /** fade duration in ms */
    public long duration;
    /** true fades the cover in, false fades it out */
    public boolean show;

    public String getCoverARGB() {
        return coverARGB;
    }

    public long getDuration() {
        return duration;
    }

    public boolean doShow() {
        return show;
    }
}
