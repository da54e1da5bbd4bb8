package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RecordParamsBean implements Serializable {
    public String sid;
    public String vfm;

    public String getSid() {
        return sid;
    }

    public String getVfm() {
        return vfm;
    }
}
