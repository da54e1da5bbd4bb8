package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsLocalBean implements Serializable {
    public String call_back_func;
    public String type;

    public String getCall_back_func() {
        return call_back_func;
    }

    public String getType() {
        return type;
    }
}
