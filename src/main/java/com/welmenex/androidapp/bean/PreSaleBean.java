/*
 * Holds a pre-sale deposit string and a display text string, each with a plain getter and setter.
 */
package com.welmenex.androidapp.bean;

public class PreSaleBean {
    private String deposit;
    private String txt;

    public String getDeposit() {
        return deposit;
    }

    public String getTxt() {
        return txt;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
