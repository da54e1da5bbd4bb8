/*
 * Holds one product specification: its display name, its identifier and the list of values that
 * can be chosen under it, each value a ProductinfoSpecValuesBean.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class ProductinfoSpecIficationsBean {

    private String specName;
    private String specNameID;
    /**
     * Stays null until setSpecValues is called, and getSpecValues returns this same list, not a
     * copy.
     */
    private List<ProductinfoSpecValuesBean> specValues;

    public String getSpecName() {
        return specName;
    }

    public String getSpecNameID() {
        return specNameID;
    }

    public List<ProductinfoSpecValuesBean> getSpecValues() {
        return specValues;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setSpecNameID(String specNameID) {
        this.specNameID = specNameID;
    }

    public void setSpecValues(List<ProductinfoSpecValuesBean> specValues) {
        this.specValues = specValues;
    }
}
