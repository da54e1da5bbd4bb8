/*
 * Holds a brand list and a category list of LiveSelectHeaderBean entries. Its plain accessors
 * store and return the list references without copying or null checks.
 */
package com.ralsavex.welmenex.module.live.bean;

import java.util.List;

public class LiveSelectHeaderFilterBean {
    private List<LiveSelectHeaderBean> brand;
    private List<LiveSelectHeaderBean> category;

    public List<LiveSelectHeaderBean> getBrand() {
        return brand;
    }

    public List<LiveSelectHeaderBean> getCategory() {
        return category;
    }

    public void setBrand(List<LiveSelectHeaderBean> brand) {
        this.brand = brand;
    }

    public void setCategory(List<LiveSelectHeaderBean> category) {
        this.category = category;
    }
}
