/*
 * Horizontal strip of saved goods shown inside the cart list. setData copies the models into a
 * private list that the inline adapter reads by position, and stores the tracking source path that
 * every card receives when bound. It also rewires the "all" text and the arrow to open the
 * collection page URL. A null or empty model list hides the strip and gives it zero height, so it
 * takes no space in the cart list.
 */
package com.welmenex.androidapp.module.cart.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenex.androidapp.bean.cart.CartCollectData
import com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData
import com.welmenex.androidapp.databinding.ViewCartCollectBinding
import com.welmenex.androidapp.module.cart.ICartProxy
import com.welmenex.androidapp.module.cart.collect.CartCollectGoodsView
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.click.DebouncedClickListener

/**
 * 购物车 - 我的收藏模块：横向商品列表，“全部”打开收藏页；无收藏商品时不显示
 */
class CartCollectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mBinding = ViewCartCollectBinding.inflate(LayoutInflater.from(context), this, true)
    private val items = mutableListOf<CartOnSaleGoodsData>()
    /**
     * Read by each card at bind time; setData assigns it before notifyDataSetChanged, so rebound
     * cards get the new value.
     */
    private var sourcePath: String? = null

    init {
        mBinding.contentRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.contentRecycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(CartCollectGoodsView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                (holder.itemView as CartCollectGoodsView).setData(items[position], sourcePath)

            override fun getItemCount() = items.size
        }
    }

    fun setData(data: CartCollectData, proxy: ICartProxy) {
        val models = data.models.orEmpty()
        // Visibility alone does not collapse a RecyclerView row, which is why the height below is
        // forced to 0 as well.
        visibility = if (models.isEmpty()) GONE else VISIBLE
        // Existing params are reused; if none exist yet, a full-width RecyclerView.LayoutParams is
        // created so the assignment never meets null.
        layoutParams = (layoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)).apply {
            height = if (models.isEmpty()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        sourcePath = proxy.getSaInfo().sourcePath
        items.clear()
        items.addAll(models)
        mBinding.contentRecycler.adapter?.notifyDataSetChanged()
        // A fresh listener is built on each bind so it captures this data's URL; with an empty URL
        // a tap does nothing.
        val open = DebouncedClickListener {
            if (!TextUtils.isEmpty(data.collectTargetUrl)) IntentRouter.openWebUrlInContext(context, data.collectTargetUrl)
        }
        mBinding.allText.setOnClickListener(open)
        mBinding.arrowIcon.setOnClickListener(open)
    }
}
