/*
 * Holds a status and a text string, each a public field with a plain getter and setter; no value
 * is checked or defaulted.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsVoiceRecordResult implements Serializable {
    public String status;
    public String text;

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
