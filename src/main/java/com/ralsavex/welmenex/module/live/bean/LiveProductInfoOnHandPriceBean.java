package com.ralsavex.welmenex.module.live.bean;

import java.io.Serializable;

/**
 * The price a buyer pays for a shelf product after discounts; type "1" is the final price,
 * otherwise the price after vouchers.
 */
public class LiveProductInfoOnHandPriceBean implements Serializable {
    private String price;
    private String type;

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
