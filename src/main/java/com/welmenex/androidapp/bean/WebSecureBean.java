package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class WebSecureBean implements Serializable {
    private String hostWhiteList;
    private String intercept;
    private String schemaWhiteList;

    public String getHostWhiteList() {
        return hostWhiteList;
    }

    public String getIntercept() {
        return intercept;
    }

    public String getSchemaWhiteList() {
        return schemaWhiteList;
    }
}
