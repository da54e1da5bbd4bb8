/*
 * Holds a callback function name and a success flag; the flag is a string, not a boolean, so any
 * text may be stored, and nothing here parses it.
 */
package com.welmenex.androidapp.bean;

public class JsWxShare {
    /*
     * 返回的参数 留着返回的参数
     */
    String call_back_func;
    /*
     *  True ：成功
     * False：失败
     */
    String success;

    public String getCall_back_func() {
        return call_back_func;
    }

    public String getSuccess() {
        return success;
    }

    public void setCall_back_func(String call_back_func) {
        this.call_back_func = call_back_func;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
