package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsJumpBean implements Serializable {
    private String openType;
    private String url;

    public String getOpenType() {
        return openType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
