/*
 * Holds a promo code and its display text as two independent Strings, each null until set; nothing
 * links or validates them.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LivePopRewardBean {
    private String promo_code;
    private String promo_show_text;

    public String getPromo_code() {
        return promo_code;
    }

    public String getPromo_show_text() {
        return promo_show_text;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public void setPromo_show_text(String promo_show_text) {
        this.promo_show_text = promo_show_text;
    }
}
