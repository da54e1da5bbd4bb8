/*
 * Draws the expand and collapse toggle for the off-shelf goods list. setData chooses the label and
 * arrow icon from data.expanded, and a tap asks the proxy to switch to the opposite state. The
 * view never changes data.expanded itself, so the label and arrow update only when setData is
 * called again with new data.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.cart.CartOffShelfDrawerData
import com.welmenex.androidapp.databinding.ViewCartOffshelfDrawerBinding
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.utils.click.DebouncedClickListener

/**
 * describe：展开/收起更多 View
 */
class CartOffShelfDrawerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){
    private val mBinding: ViewCartOffshelfDrawerBinding = DataBindingUtil.inflate<ViewCartOffshelfDrawerBinding>(LayoutInflater.from(context), R.layout.view_cart_offshelf_drawer, this, true)
    fun setData(data: CartOffShelfDrawerData, proxy: ICartProxy){
        val stateText = if (data.expanded) "收起" else "查看更多"
        val stateIcon = if (data.expanded)
            R.mipmap.ic_cart_offshelf_up
        else
            R.mipmap.ic_cart_offshelf_down
        mBinding.stateText.text = stateText
        mBinding.arrowImage.setImageResource(stateIcon)
        mBinding.root.setOnClickListener(DebouncedClickListener {
            // The negated value is read from the data passed to the latest setData call, so
            // repeated taps before a rebind request the same state.
            proxy.switchOffShelfDrawer(!data.expanded)
        })
    }
}
