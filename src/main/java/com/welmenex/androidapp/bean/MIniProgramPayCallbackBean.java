/*
 * Mutable holder for a payment callback name, a raw parameter string and a type, with TYPE_PAY as
 * the type value to compare against.
 */
package com.welmenex.androidapp.bean;

/**
 * 微信小程序支付返回
 */
public class MIniProgramPayCallbackBean {
    //支付类型
    public final static String TYPE_PAY = "pay";
    //js回调方法名称
    private String callBack;
    //微信支付参数
    private String params;
    //微信支付类型  pay表示 支付    h5支付仅支持pay
    private String type;

    public String getCallBack() {
        return callBack;
    }

    public String getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Stores any string; nothing here checks it against TYPE_PAY.
     */
    public void setType(String type) {
        this.type = type;
    }
}
