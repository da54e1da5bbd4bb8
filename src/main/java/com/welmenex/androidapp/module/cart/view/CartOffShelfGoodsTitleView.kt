/*
 * Shows the heading of the invalid goods section, with the number of items from the bound data.
 */
package com.welmenex.androidapp.module.cart.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.cart.CartOffShelfGoodsTitleData
import com.welmenex.androidapp.databinding.ViewCartOffshelfGoodsTitleBinding

/**
 * describe：失效商品标题 View
 */
class CartOffShelfGoodsTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){
    private val mBinding: ViewCartOffshelfGoodsTitleBinding = DataBindingUtil.inflate<ViewCartOffshelfGoodsTitleBinding>(LayoutInflater.from(context), R.layout.view_cart_offshelf_goods_title, this, true)

    @SuppressLint("SetTextI18n")
    fun setData(data: CartOffShelfGoodsTitleData){
        // The count is placed inside the parentheses. For example, a count of 3 gives "失效商品(3)".
        // The SetTextI18n suppression covers this built text.
        mBinding.titleText.text = "失效商品(${data.count})"
    }

}
