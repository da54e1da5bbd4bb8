/*
 * Static title row for the guess-like section: it inflates its layout into itself and exposes the
 * binding, and no data is ever bound to it.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welmenex.androidapp.databinding.ViewCartGuessLikeTitleBinding

/**
 * 购物车 - 猜你喜欢标题
 */
class CartGuessLikeTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToParent true, the layout's root becomes a child of this FrameLayout, so the view
     * needs no further setup.
     */
    val mBinding: ViewCartGuessLikeTitleBinding = ViewCartGuessLikeTitleBinding.inflate(LayoutInflater.from(context), this, true)
}
