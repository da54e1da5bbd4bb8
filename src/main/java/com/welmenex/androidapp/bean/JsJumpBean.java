/*
 * Holds an open type, a URL, an animation string and a JsJumpSaData; only url has a setter, and
 * animation has no accessor.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsJumpBean implements Serializable {
    public String openType;
    public String url;
    public String animation;
    public JsJumpSaData sAInfo;

    public JsJumpSaData getSAInfo() {
        return sAInfo;
    }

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
