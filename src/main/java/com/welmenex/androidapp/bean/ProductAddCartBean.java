/*
 * Holds a message, a default pay value, a buy flag and a result code, with setters for all four.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductAddCartBean implements Serializable {
    public String bean_msg;
    public String defaultPay;
    public boolean buy;
    public String bean_code;

    public String getDefaultPay() {
        return defaultPay;
    }

    public boolean isBuy() {
        return buy;
    }

    /**
     * True only for the exact string "200": a null, "0" or "200 " code gives false, and calling
     * equals on the literal avoids a null check.
     */
    public boolean isOk() {
        return "200".equals(bean_code);
    }

    public void setBean_code(String bean_code) {
        this.bean_code = bean_code;
    }

    public void setBean_msg(String bean_msg) {
        this.bean_msg = bean_msg;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setDefaultPay(String defaultPay) {
        this.defaultPay = defaultPay;
    }
}
