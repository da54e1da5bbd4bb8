package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsPlumBean implements Serializable {
    public String env;
    private String callback;
    private String method;
    private String payload;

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
