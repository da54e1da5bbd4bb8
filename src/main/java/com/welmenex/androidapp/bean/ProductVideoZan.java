/*
 * Holds a single goodCount value kept as a String, so callers must parse it before doing
 * arithmetic.
 */
package com.welmenex.androidapp.bean;

public class ProductVideoZan {

    private String goodCount;

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }
}
