/*
 * Base for cart row holders: it types the item view as V and the data as D, so bindData gets a
 * typed view without casts at each call site. onAttached and onDetached default to doing nothing.
 */
package com.welmenex.androidapp.module.cart.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 购物车条目holder：条目View即itemView，bindData把数据交给该View
 */
abstract class CartViewHolder<V : View, D>(itemView: V) : RecyclerView.ViewHolder(itemView) {

    /**
     * The unchecked cast holds because the constructor accepts only a V as itemView.
     */
    @Suppress("UNCHECKED_CAST")
    fun getView(): V = itemView as V

    abstract fun bindData(view: V, data: D)

    /** 条目显示到窗口 / 移出窗口 */
    open fun onAttached() {}

    open fun onDetached() {}
}
