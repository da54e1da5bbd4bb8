/*
 * Cart row with no data that reports TYPE_EMPTY_STATE as its adapter type.
 */
package com.welmenex.androidapp.bean.cart;


public class CartEmptyStateData implements ICartData {

    @Override
    public int getAdapterType() {
        return TYPE_EMPTY_STATE;
    }
}
