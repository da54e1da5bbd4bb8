package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;
import java.util.List;

public class CartCollectData implements ICartData, Serializable {
    public List<CartOnSaleGoodsData> models;
    public String collectTargetUrl;

    public List<CartOnSaleGoodsData> getModels() {
        return models;
    }

    public String getCollectTargetUrl() {
        return collectTargetUrl;
    }

    @Override
    public int getAdapterType() {
        return TYPE_COLLECT;
    }
}
