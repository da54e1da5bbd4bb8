package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

/**
 * Result with an int code and a msg string, both readable and settable; code starts at 0 and msg
 * at null until set.
 */
public class JsZzResultData implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
