/*
 * Request whose product id and good value are fixed at construction, plus a mutable videoUrl that
 * stays null until assigned.
 */
package com.welmenex.androidapp.bean;

public class ProductVideoZanReq {

    public final String productID;
    public final String good;
    public String       videoUrl;

    public ProductVideoZanReq(String productID, String good) {
        this.productID = productID;
        this.good = good;
    }
}
