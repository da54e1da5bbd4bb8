/*
 * Holds the reply to an order placed from the live room: a result code, a success flag and the new
 * order id, delivered through the callback of ILiveAbility.createOrder.
 */
package com.ralsavex.welmenex.module.live.bean;

/**
 * Outcome of creating an order from the live room.
 */
public class LiveCreateOrderResult {
    private String code;
    private boolean succeed;
    private String orderid;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public boolean isSucceed() { return succeed; }
    public void setSucceed(boolean succeed) { this.succeed = succeed; }
    public String getOrderid() { return orderid; }
    public void setOrderid(String orderid) { this.orderid = orderid; }
}
