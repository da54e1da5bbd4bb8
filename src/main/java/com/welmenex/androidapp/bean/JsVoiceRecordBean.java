package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsVoiceRecordBean implements Serializable {
    /** "start" begins recording, anything else stops it */
    public String action;
    public String token;
    public String call_back_func;

    public boolean startRecord() {
        return "start".equals(action);
    }
}
