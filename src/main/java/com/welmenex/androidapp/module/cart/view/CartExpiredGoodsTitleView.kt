/*
 * Inflates the expired-goods title layout into this frame and renders the title text from the data
 * the holder passes in.
 */
package com.welmenex.androidapp.module.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.cart.CartExpiredGoodsTitleData
import com.welmenex.androidapp.databinding.ViewCartExpiredGoodsTitleBinding

class CartExpiredGoodsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this view with attachToRoot true makes the inflated layout a child of this
     * FrameLayout, and doing it at construction means the binding exists before any setData call.
     */
    private val mBinding: ViewCartExpiredGoodsTitleBinding =
        DataBindingUtil.inflate<ViewCartExpiredGoodsTitleBinding>(
            LayoutInflater.from(context),
            R.layout.view_cart_expired_goods_title,
            this,
            true
        )

    @SuppressLint("SetTextI18n")
    fun setData(data: CartExpiredGoodsTitleData) {
        // The fixed label has the count appended in parentheses, so a count of 3 ends the text
        // with (3).
        mBinding.titleText.text = "超时商品(${data.count})"
    }
}
