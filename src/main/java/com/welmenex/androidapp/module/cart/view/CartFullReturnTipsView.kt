/*
 * Wraps a shared return-tips view for the cart screen. It inflates its layout into itself, and
 * setData forwards the data with the cart scene.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.FullReturnTipsBean
import com.welmenex.androidapp.databinding.ViewCartFullReturnTipsBinding
import com.welmenex.androidapp.view.FullReturnTipsView

/**
 * 描述 购物车退货提示视图
 *
 */
class CartFullReturnTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private val mBinding: ViewCartFullReturnTipsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_cart_full_return_tips, this, true
    )

    fun setData(data: FullReturnTipsBean) {
        // The CART scene is fixed here, so callers supply only the tips data.
        mBinding.returnTipsView.setData(FullReturnTipsView.Scene.CART, data)
    }
}
