/*
 * Specializes the shared cart goods row for expired items. It makes the re-add control visible at
 * construction, attaches its click handling on each bind, and shows the bottom price-cut tip only
 * when the item carries one.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welmenex.androidapp.bean.cart.CartExpiredGoodsData
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.utils.click.DebouncedClickListener

class CartExpiredGoodsViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CartGoodsViewV2<CartExpiredGoodsData>(
    context, attrs, defStyleAttr
) {

    init {
        mBinding.reAddCartLayout.visibility = View.VISIBLE
    }

    /**
     * The listener is set anew on every bind, so a recycled row acts on its current item and
     * proxy.
     */
    private fun setupReAddCart(data: CartExpiredGoodsData, proxy: ICartProxy) {
        mBinding.reAddCartLayout.setOnClickListener(DebouncedClickListener { v ->
            proxy.reAddCart(data)
            // Records the add-to-cart statistic with the item's sid and its product id converted
            // to a string.
            UmStatUtil.reportAddCart(
                "购物袋", "cart",
                "cart", "购物车超时", data.sid, data.product_id.toString()
            )
        })
    }

    override fun setData(data: CartExpiredGoodsData, proxy: ICartProxy) {
        // The parent binding runs first, and the re-add listener is attached after it.
        super.setData(data, proxy)

        setupReAddCart(data, proxy)
    }

    override fun setupBottomCutPrice(data: CartExpiredGoodsData) {
        val bottomCutPrice = data.reduce_price_tip
        // Null and empty tips both hide the view, so a recycled row never keeps stale tip text.
        if (bottomCutPrice.isNullOrEmpty()) {
            mBinding.bottomCutPrice.visibility = View.GONE
        } else {
            mBinding.bottomCutPrice.visibility = View.VISIBLE
            mBinding.bottomCutPrice.text = bottomCutPrice
        }
    }
}
