/*
 * Binds an expired-goods title row in the cart list by handing its data item straight to the
 * wrapped CartExpiredGoodsTitleView for rendering.
 */
package com.welmenex.androidapp.module.cart.holder

import com.welmenex.androidapp.bean.cart.CartExpiredGoodsTitleData
import com.welmenex.androidapp.module.cart.view.CartExpiredGoodsTitleView

class CartExpiredGoodsTitleHolder(val v: CartExpiredGoodsTitleView) :
    CartViewHolder<CartExpiredGoodsTitleView, CartExpiredGoodsTitleData>(v) {

    override fun bindData(view: CartExpiredGoodsTitleView, data: CartExpiredGoodsTitleData) {
        view.setData(data)
    }
}
