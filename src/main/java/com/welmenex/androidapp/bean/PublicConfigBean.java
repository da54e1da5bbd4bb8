/*
 * Holds shared config: seller index info and two plain strings; only sellerIndexInfo has a getter,
 * so the other two are read as fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class PublicConfigBean implements Serializable {
    public SellerIndexInfo sellerIndexInfo;
    public String productDetailVoucherBuyBtnAB;
    public String searchWordRecommendAB;

    public SellerIndexInfo getSellerIndexInfo() {
        return sellerIndexInfo;
    }
}
