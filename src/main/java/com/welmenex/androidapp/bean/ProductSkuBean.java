package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductSkuBean implements Serializable {
    private String discountPrice;
    private String imageUrl;
    private String originPrice;
    private String salePrice;
    private String skuID;
    private java.util.List<Object> specifications;
    private int stockNum;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSkuID() {
        return skuID;
    }

    public java.util.List<Object> getSpecifications() {
        return specifications;
    }

    public int getStockNum() {
        return stockNum;
    }
}
