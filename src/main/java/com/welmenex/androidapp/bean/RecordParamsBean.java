package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RecordParamsBean implements Serializable {
    private String sid;
    private String vfm;

    public String getSid() {
        return sid;
    }

    public String getVfm() {
        return vfm;
    }
}
