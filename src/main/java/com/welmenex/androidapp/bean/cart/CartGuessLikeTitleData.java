/*
 * Cart row with no data that reports TYPE_GUESS_LIKE_TITLE as its adapter type.
 */
package com.welmenex.androidapp.bean.cart;


public class CartGuessLikeTitleData implements ICartData {

    @Override
    public int getAdapterType() {
        return TYPE_GUESS_LIKE_TITLE;
    }
}
