package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsPlumBean implements Serializable {
    public String env;
    public String callback;
    public String method;
    public String payload;

    public String getCallback() {
        return callback;
    }

    public String getMethod() {
        return method;
    }

    public String getPayload() {
        return payload;
    }
}
