package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

public class WebSecureBean implements Serializable {
    public List<String> hostWhiteList;
    public boolean intercept;
    public List<String> schemaWhiteList;

    public List<String> getHostWhiteList() {
        return hostWhiteList;
    }

    public boolean getIntercept() {
        return intercept;
    }

    public List<String> getSchemaWhiteList() {
        return schemaWhiteList;
    }
}
