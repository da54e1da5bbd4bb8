package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ExpressInfoArrV3 implements Serializable {
    public java.util.List<Object> content;
    public String expressInfoArrV3;
    public String icon;
    public String serviceStateMid;

    public java.util.List<Object> getContent() {
        return content;
    }

    public String getExpressInfoArrV3() {
        return expressInfoArrV3;
    }

    public String getIcon() {
        return icon;
    }

    public String getServiceStateMid() {
        return serviceStateMid;
    }
}
