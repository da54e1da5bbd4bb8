package com.ralsavex.welmenex.module.live.bean;

import java.io.Serializable;

/**
 * The price a buyer pays for a shelf product after discounts; type "1" is the final price,
 * otherwise the price after vouchers; voucher_id is the voucher it counts on.
 */
public class LiveProductInfoOnHandPriceBean implements Serializable {
    private String price;
    private String type;
    private String voucher_id;

    public String getVoucher_id() { return voucher_id; }
    public void setVoucher_id(String voucher_id) { this.voucher_id = voucher_id; }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
