/*
 * Holds a list of SellerActionBean entries and an address string with plain accessors; getDesc
 * returns the held list itself, which stays null until it is set.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class SellerActionData {

    private List<SellerActionBean> desc;
    private String address;

    public String getAddress() {
        return address;
    }

    public List<SellerActionBean> getDesc() {
        return desc;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDesc(List<SellerActionBean> desc) {
        this.desc = desc;
    }
}
