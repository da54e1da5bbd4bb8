/*
 * Describes one SKU: its id, image, three prices as text, the spec values it is made of and an int
 * stock count. Stock reads 0 when missing, while the prices stay strings and read null when
 * missing.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductSkuBean implements Serializable {
    public String discountPrice;
    public String imageUrl;
    public String originPrice;
    public String salePrice;
    public String skuID;
    public java.util.List<com.welmenex.androidapp.bean.ProductinfoSpecValuesBean> specifications;
    public int stockNum;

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

    public java.util.List<com.welmenex.androidapp.bean.ProductinfoSpecValuesBean> getSpecifications() {
        return specifications;
    }

    public int getStockNum() {
        return stockNum;
    }
}
