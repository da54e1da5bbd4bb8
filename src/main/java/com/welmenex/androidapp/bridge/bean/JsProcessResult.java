package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Result of a bridge call: status code, message and optional data payload, all fixed in the
 * constructor and only read afterwards since there are no setters.
 */
public class JsProcessResult implements Serializable {
    private int status;
    private String message;
    private JsProcessResultData data;

    public JsProcessResult(int status, String message, JsProcessResultData data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsProcessResultData getData() {
        return data;
    }
}
