/*
 * Adapts ProductInfoPresenter to Kotlin's one-argument function type: invoke casts its argument to
 * ProductinfoCartCountBean, passes it to onCartCountLoaded, and returns null.
 */
package com.welmenex.androidapp.module.product;

import com.welmenex.androidapp.bean.ProductinfoCartCountBean;

import kotlin.jvm.functions.Function1;

public final class CartCountCallback implements Function1 {
    public final ProductInfoPresenter target;

    public CartCountCallback(ProductInfoPresenter productInfoPresenter) {
        this.target = productInfoPresenter;
    }

    @Override
    public final Object invoke(Object object) {
        this.target.onCartCountLoaded((ProductinfoCartCountBean) object);
        return null;
    }
}
