/*
 * Cart row holding a list of on-sale goods and a target URL; it reports TYPE_COLLECT as its
 * adapter type.
 */
package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;
import java.util.List;

public class CartCollectData implements ICartData, Serializable {
    public List<CartOnSaleGoodsData> models;
    public String collectTargetUrl;

    @Override
    public int getAdapterType() {
        return TYPE_COLLECT;
    }
}
