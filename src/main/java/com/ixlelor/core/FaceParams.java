/*
 * A mutable holder of request parameters that are filled through setters and read back through
 * getters. isValid requires openId and clientId to be present, while orderId and the extra JSON
 * object may stay null.
 */
package com.ixlelor.core;

import android.text.TextUtils;

import org.json.JSONObject;

public class FaceParams {
    private String openId;// 商户授权用户的唯一标识, 与客户端ID对应
    private String clientId;// 客户端ID, 与openID对应
    private String orderId;// 订单ID, 可以不带
    private JSONObject extra; //扩展参数

    public FaceParams() {
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public String getOpenId() {
        return openId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getOrderId() {
        return orderId;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public boolean isValid() {
        // TextUtils.isEmpty is true for both null and "", so either one makes the parameters
        // invalid.
        return (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(clientId));
    }
}
