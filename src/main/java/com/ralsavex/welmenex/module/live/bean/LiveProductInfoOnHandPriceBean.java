package com.ralsavex.welmenex.module.live.bean;

import java.io.Serializable;

/**
 * The price after a voucher; voucher_id is the voucher it counts on.
 */
public class LiveProductInfoOnHandPriceBean implements Serializable {
    private String voucher_id;

    public String getVoucher_id() { return voucher_id; }
    public void setVoucher_id(String voucher_id) { this.voucher_id = voucher_id; }
}
