/*
 * Holds an array of selected product strings; the getter and setter share one array reference
 * rather than copies.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsAddCartBean implements Serializable {
    public String[] selectedProducts;

    public String[] getSelectedProducts() {
        return selectedProducts;
    }

    public void setSelectedProducts(String[] selectedProducts) {
        this.selectedProducts = selectedProducts;
    }
}
