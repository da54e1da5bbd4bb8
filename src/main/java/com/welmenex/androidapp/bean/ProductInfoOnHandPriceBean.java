/*
 * Holds an on-hand price offer for a product: a price string, a type, an end time, a list of
 * detail entries and a voucher id, all behind plain getters and setters. The only logic is
 * hadHandlePrice, which counts the offer as present whenever price is non-empty.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductInfoOnHandPriceBean implements Serializable {

    /**
     * Defaults to the empty string, so hadHandlePrice returns false until a non-empty price is
     * set; setting null also gives false.
     */
    String            price         = "";
    String            type          = "";
    String            end_time      = "";
    /**
     * Starts as an empty list, so a fresh bean yields an empty list rather than null, though
     * setPrice_detail accepts null.
     */
    ArrayList<ProOnHandPriceDetailBean> price_detail = new ArrayList<>();
    private String voucher_id;

    public boolean hadHandlePrice() {
        return !TextUtils.isEmpty(price);
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ArrayList<ProOnHandPriceDetailBean> getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(ArrayList<ProOnHandPriceDetailBean> price_detail) {
        this.price_detail = price_detail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }
}
