/*
 * Holds the inputs of one payment request: an order string, a pay type, a data string, a callback
 * function name, tracking parameters and pay parameters. Each field has a plain getter and setter.
 */
package com.welmenex.androidapp.bean;

public class Paybean {
    private String orderString;
    private String payType;
    private String data;
    /**
     * call_back_func is kept as a plain name string; nothing here checks or calls it.
     */
    private String call_back_func;
    /**
     * trackParams and params are nested beans that stay null until set.
     */
    private JsPayTrackBean trackParams;
    private PayParamsBean params;

    public String getCall_back_func() {
        return call_back_func;
    }

    public String getData() {
        return data;
    }

    public String getOrderString() {
        return orderString;
    }

    public PayParamsBean getParams() {
        return params;
    }

    public String getPayType() {
        return payType;
    }

    public JsPayTrackBean getTrackParams() {
        return trackParams;
    }

    public void setCall_back_func(String call_back_func) {
        this.call_back_func = call_back_func;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public void setParams(PayParamsBean params) {
        this.params = params;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTrackParams(JsPayTrackBean trackParams) {
        this.trackParams = trackParams;
    }
}
