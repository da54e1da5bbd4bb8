package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welmenex.androidapp.bean.cart.CartExpiredGoodsData
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.tracking.event.EventTracker
import com.welmenex.androidapp.utils.click.DebouncedClickListener

class CartExpiredGoodsViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CartGoodsViewV2<CartExpiredGoodsData>(
    context, attrs, defStyleAttr
) {

    init {
        // Shown for every expired row, set once at construction rather than on each bind.
        mBinding.reAddCartView.visibility = View.VISIBLE
    }

    private fun setupReAddCart(data: CartExpiredGoodsData, proxy: ICartProxy) {
        mBinding.reAddCartView.setOnClickListener(DebouncedClickListener { v ->
            proxy.reAddToCart(data)
            // Tracked right after the re-add request is issued, whatever that request's outcome.
            EventTracker.trackEventHelper.trackAddToCart(
                "购物袋", "cart",
                "cart", "购物车超时", data.sid, data.product_id.toString()
            )
        })
    }

    override fun setData(data: CartExpiredGoodsData, proxy: ICartProxy) {
        // Base binding runs first, then the re-add listener is attached. Each rebind replaces the
        // listener with one capturing the current data.
        super.setData(data, proxy)

        setupReAddCart(data, proxy)
    }

    override fun setupBottomCutPrice(data: CartExpiredGoodsData) {
        val bottomCutPrice = data.reduce_price_tip
        // A null or empty tip hides the text, so a recycled row never keeps an earlier item's tip.
        if (bottomCutPrice.isNullOrEmpty()) {
            mBinding.cutPriceText.visibility = View.GONE
        } else {
            mBinding.cutPriceText.visibility = View.VISIBLE
            mBinding.cutPriceText.text = bottomCutPrice
        }
    }
}
