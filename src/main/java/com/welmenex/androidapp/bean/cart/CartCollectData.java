package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;

public class CartCollectData implements ICartData, Serializable {

    @Override
    public int getAdapterType() {
        return TYPE_COLLECT;
    }
}
