package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Mutable wrapper for a payload of any type; its type is whatever setPayload last received.
 */
public class JsProcessResultData implements Serializable {
    private Object payload;

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
