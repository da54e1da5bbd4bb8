/*
 * Binds a guess-you-like product card in the cart list: bindData reads the vfm, sid, source path
 * and sub-path from the proxy's page params, turns each null into an empty string, and passes them
 * to the card with the adapter position, fixed type and page tags, the proxy and a no-op callback.
 */
package com.welmenex.androidapp.module.cart.holder

import com.welmenex.androidapp.bean.ProductListBean
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.module.product.ProductCardView

/**
 * Description: 猜你喜欢holder
 */
class CartGuessLikeGoodsHolder(val v: ProductCardView, val proxy: ICartProxy) :
    CartViewHolder<ProductCardView, ProductListBean>(v) {

    override fun bindData(view: ProductCardView, data: ProductListBean) {
        val vfm = proxy.getPageParams().guessLikeVfm ?: ""
        val sid = proxy.getPageParams().guessLikeSid ?: ""
        val sourcePath = proxy.getPageParams().sourcePath ?: ""
        val sourceSubPath = proxy.getPageParams().sourceSubPath ?: ""
        view.setData(
            absoluteAdapterPosition,
            data,
            "type_cart_guess_like",
            "cart",
            vfm, sid,
            sourcePath,
            sourceSubPath,
            proxy,
            {}
        )
    }
}
