package com.welmenex.retrofit.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Envelope of the API's responses. JSON: {"ret_code": "0", "ret_msg": "...", "data": ...}.
 * ret_code "0" is success; any other code is a business error described by ret_msg.
 */
public class HttpResult<T> {
    public static final String SUCCESS_CODE = "0";

    private String ret_code;
    private String ret_msg;
    private T data;

    public String getRet_code() {
        return ret_code;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @JSONField(serialize = false)
    public boolean isSuccess() {
        return TextUtils.equals(SUCCESS_CODE, ret_code);
    }

    @JSONField(serialize = false)
    public String getCode() {
        return ret_code;
    }

    @JSONField(serialize = false)
    public String getMessage() {
        return ret_msg;
    }

    @JSONField(serialize = false)
    public String getMsg() {
        return ret_msg;
    }

    /**
     * The server's message, or the given text when it sent none.
     */
    public String getRetMessage(String defaultMsg) {
        return TextUtils.isEmpty(ret_msg) ? defaultMsg : ret_msg;
    }
}
