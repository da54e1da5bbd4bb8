package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventWXBind implements Serializable {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
