package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Holds one location state as a String, with getter and setter.
 */
public class JsLocateStateData implements Serializable {
    public String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
