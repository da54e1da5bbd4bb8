/*
 * Describes a new item's buying data: a price range, a single price and tag, a deposit price, a
 * default SKU image, total stock, the SKUs and the specification groups they are built from.
 * Prices and totalStock are strings, unlike the int stockNum in ProductSkuBean, so total and
 * per-SKU stock need different handling. Lists are returned as held and may be null, and nothing
 * here ties skus to specifications.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoBrandnew implements Serializable {
    public String defaultSkuImageUrl;
    public String maxPrice;
    public String minPrice;
    public String preSaleDepositPrice;
    public String price;
    public String priceTag;
    public java.util.List<com.welmenex.androidapp.bean.ProductSkuBean> skus;
    public java.util.List<com.welmenex.androidapp.bean.ProductinfoSpecIficationsBean> specifications;
    public String totalStock;
    public String specificationDesc;

    public String getDefaultSkuImageUrl() {
        return defaultSkuImageUrl;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getPreSaleDepositPrice() {
        return preSaleDepositPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductSkuBean> getSkus() {
        return skus;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductinfoSpecIficationsBean> getSpecifications() {
        return specifications;
    }

    public String getSpecificationDesc() {
        return specificationDesc;
    }

    public String getTotalStock() {
        return totalStock;
    }
}
