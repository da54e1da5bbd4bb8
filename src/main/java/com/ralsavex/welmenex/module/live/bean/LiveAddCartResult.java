package com.ralsavex.welmenex.module.live.bean;

/**
 * Outcome of adding a product to the cart from the live room.
 */
public class LiveAddCartResult {
    private String code;
    private boolean succeed;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public boolean isSucceed() { return succeed; }
    public void setSucceed(boolean succeed) { this.succeed = succeed; }
}
