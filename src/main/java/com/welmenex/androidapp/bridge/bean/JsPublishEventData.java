package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsPublishEventData implements Serializable {
    public String data;
    public String type;

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
