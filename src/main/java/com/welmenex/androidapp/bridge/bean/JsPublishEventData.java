package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsPublishEventData implements Serializable {
    private String data;
    private String type;

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
