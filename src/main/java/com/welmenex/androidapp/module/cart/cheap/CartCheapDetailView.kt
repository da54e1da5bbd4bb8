/*
 * Discount-detail panel showing the total, the total saving and one text row per non-empty
 * discount entry. setData refills a private string list that the inline adapter reads by position,
 * then rebinds every row. Because only setData touches the list, the item count and the rows stay
 * in step. Tapping the background or the close button hides the panel at once.
 */
package com.welmenex.androidapp.module.cart.cheap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenex.androidapp.bean.CartPriceBean
import com.welmenex.androidapp.databinding.ViewCartCheapDetailBinding

/**
 * 购物车 - 优惠明细弹层：合计、共优惠及各项优惠文案；点背景或关闭即收起
 */
class CartCheapDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding = ViewCartCheapDetailBinding.inflate(LayoutInflater.from(context), this, true)
    private val lines = mutableListOf<String>()

    init {
        mBinding.background.setOnClickListener { setGoneFast() }
        mBinding.close.setOnClickListener { setGoneFast() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each row is a plain TextView with default styling, created per holder and never
            // restyled on bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = lines[position]
            }

            override fun getItemCount() = lines.size
        }
    }

    fun setData(data: CartPriceBean) {
        mBinding.price.text = data.total
        // is_new_group picks which of the two discount total fields is shown.
        mBinding.totalCheap.text = if (data.is_new_group) data.discount_total_v1 else data.discount_total
        lines.clear()
        // Takes the map's values in its iteration order and skips null entries, null txt and empty
        // txt. A null map leaves the list empty, so no rows are shown.
        data.discountTextMap?.values?.mapNotNullTo(lines) { it?.txt?.takeIf { txt -> txt.isNotEmpty() } }
        mBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /** 立即收起，不做动画 */
    fun setGoneFast() {
        // Cancels any running view animation, so hiding takes effect immediately.
        clearAnimation()
        visibility = GONE
    }
}
