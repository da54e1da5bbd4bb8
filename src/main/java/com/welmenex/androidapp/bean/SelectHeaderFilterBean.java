/*
 * Holds two lists of SelectHeaderBean, one for categories and one for brands; the accessors store
 * and return the lists by reference, and both are null until set.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class SelectHeaderFilterBean {

    private List<SelectHeaderBean> category;
    private List<SelectHeaderBean> brand;

    public List<SelectHeaderBean> getBrand() {
        return brand;
    }

    public List<SelectHeaderBean> getCategory() {
        return category;
    }

    public void setBrand(List<SelectHeaderBean> brand) {
        this.brand = brand;
    }

    public void setCategory(List<SelectHeaderBean> category) {
        this.category = category;
    }


}
