package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class WebSecureBean implements Serializable {
    public String hostWhiteList;
    public String intercept;
    public String schemaWhiteList;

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
