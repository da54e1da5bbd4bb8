/*
 * Holds two string values, carbon_num and pro_num; they are stored as text, so any numeric use
 * needs parsing by the caller.
 */
package com.welmenex.androidapp.bean;

public class SellerProNumBean {
    private String carbon_num;
    private String pro_num;

    public String getCarbon_num() {
        return carbon_num;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setCarbon_num(String carbon_num) {
        this.carbon_num = carbon_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }
}
