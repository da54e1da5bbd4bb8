/*
 * Carries a voucher code and a scene string. scene starts as "" rather than null, so getScene
 * returns non-null until setScene(null) is called; code starts null.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveVoucherModelParam {
    private String code;

    private String scene = "";

    public String getCode() {
        return code;
    }

    public String getScene() {
        return scene;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
