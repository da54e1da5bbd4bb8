/*
 * Wraps a list of MineBuyerSellerItemBean entries; getItems returns the stored list itself, which
 * may be null.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineBuyerSellerBean implements Serializable {
    public java.util.List<MineBuyerSellerItemBean> items;

    public java.util.List<MineBuyerSellerItemBean> getItems() {
        return items;
    }
}
