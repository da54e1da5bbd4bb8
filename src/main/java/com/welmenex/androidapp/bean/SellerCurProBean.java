/*
 * Holds three counts, all as strings, with plain getters and setters; nothing here parses them, so
 * callers must convert them and handle null or non-numeric text.
 */
package com.welmenex.androidapp.bean;

public class SellerCurProBean {

    private String pro_num;
    private String seller_num;
    private String carbon_num;

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getSeller_num() {
        return seller_num;
    }

    public void setSeller_num(String seller_num) {
        this.seller_num = seller_num;
    }

    public String getCarbon_num() {
        return carbon_num;
    }

    public void setCarbon_num(String carbon_num) {
        this.carbon_num = carbon_num;
    }
}
