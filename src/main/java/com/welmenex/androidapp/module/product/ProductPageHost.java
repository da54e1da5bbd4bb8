/*
 * Lets a product page ask its host to hide bottom tips, and read a screen location and the product
 * id.
 */
package com.welmenex.androidapp.module.product;

/**
 * 商品详情所在宿主
 */
public interface ProductPageHost {

    void hideBottomTips();

    int[] getLiveExplainLocationInScreen();

    String getProductId();
}
