package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Holds the agreed answer as a String rather than a boolean, through its getter and setter.
 */
public class JsGetPrivacyData implements Serializable {
    public String agreed;

    public String getAgreed() {
        return agreed;
    }

    public void setAgreed(String agreed) {
        this.agreed = agreed;
    }
}
