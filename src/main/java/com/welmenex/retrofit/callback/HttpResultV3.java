package com.welmenex.retrofit.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Envelope of the V3 endpoints. JSON: {"code": 0, "msg": "...", "data": ...}; code 0 is success.
 */
public class HttpResultV3<T> {
    public int code = -1;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }

    public boolean succeed() {
        return code == 0;
    }

    /**
     * The server's message, or the given text when it sent none.
     */
    public String getMsgSafety(String defaultMsg) {
        return TextUtils.isEmpty(msg) ? defaultMsg : msg;
    }

    /**
     * Throws when the response is not a success, so a stream treats it like a failed request.
     */
    @JSONField(serialize = false)
    public void verify() {
        if (!succeed()) {
            throw new IllegalStateException("code=" + code + " msg=" + msg);
        }
    }
}
