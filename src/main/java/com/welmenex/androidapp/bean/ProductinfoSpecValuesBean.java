/*
 * Holds one specification value with its spec id and two flags, inStock and selected. Both flags
 * have setters and start false, so a value counts as out of stock and unselected until one is set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoSpecValuesBean implements Serializable {
    public String specID;
    public String specValue;
    public boolean inStock;
    public boolean selected;

    public String getSpecID() {
        return specID;
    }

    public String getSpecValue() {
        return specValue;
    }

    public boolean isInStock() {
        return inStock;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
