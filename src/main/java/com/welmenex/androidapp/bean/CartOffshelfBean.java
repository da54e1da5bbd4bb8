/*
 * Holds the cart's off-shelf goods list together with an int count, offshelfListShowNum.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CartOffshelfBean implements Serializable {
    public java.util.List<com.welmenex.androidapp.bean.cart.CartOffShelfGoodsData> offshelfList;
    public int offshelfListShowNum;
}
