package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoSpecValuesBean implements Serializable {
    private String specID;
    private String specName;
    private String specValue;
    private String specValues;
    private boolean inStock;
    private boolean selected;

    public String getSpecID() {
        return specID;
    }

    public String getSpecName() {
        return specName;
    }

    public String getSpecValue() {
        return specValue;
    }

    public String getSpecValues() {
        return specValues;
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
