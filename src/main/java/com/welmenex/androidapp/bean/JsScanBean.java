/*
 * Single-field holder for a callback function name, null until setCall_back_func assigns it.
 */
package com.welmenex.androidapp.bean;

/**
 * Js扫码对象
 *
 */
public class JsScanBean {
    /**
     * 调用方法名
     */
    String call_back_func;

    public String getCall_back_func() {
        return call_back_func;
    }

    public void setCall_back_func(String call_back_func) {
        this.call_back_func = call_back_func;
    }
}
