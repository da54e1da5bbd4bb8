/*
 * Holds a callback function name and a data string to save; both stay null until their setters
 * run, and the data is kept exactly as given.
 */
package com.welmenex.androidapp.bean;

/**
 * Js保存图片对象
 *
 */
public class JsSaveDataBean {

    /**
     * 调用方法名
     */
    String call_back_func;
    String data;

    public String getCall_back_func() {
        return call_back_func;
    }

    public void setCall_back_func(String call_back_func) {
        this.call_back_func = call_back_func;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
