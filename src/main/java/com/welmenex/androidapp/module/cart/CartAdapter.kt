/*
 * Feeds a cart RecyclerView with a mixed list of row models, where each model's getAdapterType
 * value picks both the holder and view built in onCreateViewHolder and the casts used in
 * onBindViewHolder. The adapter owns that list: forceUpdate replaces it whole, removeItem drops
 * one row, and getItem and findProductPosition read it. In a staggered grid, only guess-like
 * product cards take a single column, and the span flag is applied again on bind and on attach.
 * Guess-like product rows report attach and detach, with their position, to a report manager, and
 * the host forwards resume and pause to the same manager. Holders that handle user actions get the
 * shared proxy passed in at construction.
 */
package com.welmenex.androidapp.module.cart

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenex.androidapp.bean.ProductListBean
import com.welmenex.androidapp.bean.RecordParamsBean
import com.welmenex.androidapp.bean.cart.CartCollectData
import com.welmenex.androidapp.bean.cart.CartDividerData
import com.welmenex.androidapp.bean.cart.CartEmptyStateData
import com.welmenex.androidapp.bean.cart.CartFullReturnTipsData
import com.welmenex.androidapp.bean.cart.CartGuessLikeTitleData
import com.welmenex.androidapp.bean.cart.CartOffShelfDrawerData
import com.welmenex.androidapp.bean.cart.CartOffShelfGoodsData
import com.welmenex.androidapp.bean.cart.CartOffShelfGoodsTitleData
import com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData
import com.welmenex.androidapp.bean.cart.CartOnSaleGroupHeaderData
import com.welmenex.androidapp.bean.cart.ICartData
import com.welmenex.androidapp.module.cart.holder.CartCollectHolder
import com.welmenex.androidapp.module.cart.holder.CartDividerHolder
import com.welmenex.androidapp.module.cart.holder.CartEmptyStateHolder
import com.welmenex.androidapp.module.cart.holder.CartFullReturnTipsHolder
import com.welmenex.androidapp.module.cart.holder.CartGuessLikeGoodsHolder
import com.welmenex.androidapp.module.cart.holder.CartGuessLikeTitleHolder
import com.welmenex.androidapp.module.cart.holder.CartOffShelfDrawerHolder
import com.welmenex.androidapp.module.cart.holder.CartOffShelfGoodsHolder
import com.welmenex.androidapp.module.cart.holder.CartOffShelfGoodsTitleHolder
import com.welmenex.androidapp.module.cart.holder.CartOffShelfRecommendHolder
import com.welmenex.androidapp.module.cart.holder.CartOnSaleGoodsV2Holder
import com.welmenex.androidapp.module.cart.holder.CartOnSaleGroupHeaderHolder
import com.welmenex.androidapp.module.cart.holder.CartViewHolder
import com.welmenex.androidapp.module.cart.view.CartCollectView
import com.welmenex.androidapp.module.cart.view.CartEmptyStateView
import com.welmenex.androidapp.module.cart.view.CartFullReturnTipsView
import com.welmenex.androidapp.module.cart.view.CartGuessLikeTitleView
import com.welmenex.androidapp.module.cart.view.CartOffShelfDrawerView
import com.welmenex.androidapp.module.cart.view.CartOffShelfGoodsTitleView
import com.welmenex.androidapp.module.cart.view.CartOffShelfGoodsView
import com.welmenex.androidapp.module.cart.view.CartOffShelfRecommendView
import com.welmenex.androidapp.module.cart.view.CartOnSaleGoodsViewV2
import com.welmenex.androidapp.module.cart.view.CartOnSaleGroupHeaderView
import com.welmenex.androidapp.module.product.ProductCardView
import com.welmenex.retrofit.JmReportManager
import com.ralsavex.welmenex.module.logger.AppLogger

class CartAdapter(private val proxy: ICartProxy) : RecyclerView.Adapter<CartViewHolder<out View, out ICartData>>() {

    private var rv: RecyclerView? = null

    /**
     * Holds the same element references the caller passed to forceUpdate, but in a separate list,
     * so later changes to the caller's list do not change what is shown.
     */
    private val dataList: MutableList<ICartData> = ArrayList()

    /**
     * Receives lifecycle events, extra params and guess-like item attach and detach events, each
     * paired with the item's own position field.
     */
    private val reportManager = JmReportManager()

    /**
     * Only StaggeredGridLayoutManager.LayoutParams carry a span flag, so under any other layout
     * manager this does nothing.
     */
    private fun setFullSpan(holder: CartViewHolder<out View, out ICartData>, fullSpan: Boolean) {
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = fullSpan
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Throws if the position is out of range, whereas getItem returns null; the value returned
     * here must be one of the types onCreateViewHolder handles, or creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].getAdapterType()
    }

    /**
     * Replaces every row and redraws the whole list with no per-item diff, so item animations are
     * lost; it is cleared before filling, so passing an empty list leaves the cart empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun forceUpdate(items: List<ICartData>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns null for a negative position or one past the end instead of throwing.
     */
    fun getItem(position: Int): ICartData? {
        return dataList.getOrNull(position)
    }

    override fun onBindViewHolder(holder: CartViewHolder<out View, out ICartData>, position: Int) {
        val data = dataList[position]
        val adapterType = data.getAdapterType()
        // Guess-like goods (type 10) sit in the grid columns; every other row spans the full width
        setFullSpan(holder, adapterType != ICartData.TYPE_GUESS_LIKE_GOODS)
        // Each branch casts the holder and the data to the pair that onCreateViewHolder built for
        // the same type, so a type whose holder or data class does not match these branches fails
        // with a ClassCastException here.
        when (adapterType) {
            ICartData.TYPE_DIVIDER -> {
                // Divider and empty-state rows take their view from itemView, not getView(), since
                // their holders wrap a plain Space and the empty-state view.
                holder as CartDividerHolder
                holder.bindData(holder.itemView as Space, data as CartDividerData)
            }
            ICartData.TYPE_EMPTY_STATE -> {
                holder as CartEmptyStateHolder
                holder.bindData(holder.itemView as CartEmptyStateView, data as CartEmptyStateData)
            }
            ICartData.TYPE_FULL_RETURN_TIPS -> {
                holder as CartFullReturnTipsHolder
                holder.bindData(holder.getView(), data as CartFullReturnTipsData)
            }
            ICartData.TYPE_COLLECT -> {
                holder as CartCollectHolder
                holder.bindData(holder.getView(), data as CartCollectData)
            }
            ICartData.TYPE_ONSALE_GROUP_HEADER -> {
                holder as CartOnSaleGroupHeaderHolder
                holder.bindData(holder.getView(), data as CartOnSaleGroupHeaderData)
            }
            ICartData.TYPE_ONSALE_GOODS -> {
                holder as CartOnSaleGoodsV2Holder
                holder.bindData(holder.getView(), data as CartOnSaleGoodsData)
            }
            ICartData.TYPE_OFFSHELF_GOODS_TITLE -> {
                holder as CartOffShelfGoodsTitleHolder
                holder.bindData(holder.getView(), data as CartOffShelfGoodsTitleData)
            }
            ICartData.TYPE_OFFSHELF_GOODS -> {
                holder as CartOffShelfGoodsHolder
                holder.bindData(holder.getView(), data as CartOffShelfGoodsData)
            }
            // Recommend rows reuse the off-shelf goods data class and differ only in holder and
            // view.
            ICartData.TYPE_OFFSHELF_RECOMMEND -> {
                holder as CartOffShelfRecommendHolder
                holder.bindData(holder.getView(), data as CartOffShelfGoodsData)
            }
            ICartData.TYPE_GUESS_LIKE_TITLE -> {
                holder as CartGuessLikeTitleHolder
                holder.bindData(holder.getView(), data as CartGuessLikeTitleData)
            }
            // ProductListBean serves as a cart row here, so it must implement ICartData and report
            // the guess-like type.
            ICartData.TYPE_GUESS_LIKE_GOODS -> {
                holder as CartGuessLikeGoodsHolder
                holder.bindData(holder.getView(), data as ProductListBean)
            }
            ICartData.TYPE_OFFSHELF_DRAWER -> {
                holder as CartOffShelfDrawerHolder
                holder.bindData(holder.getView(), data as CartOffShelfDrawerData)
            }
            else -> {
                // An unknown type is only logged at bind time; onCreateViewHolder throws for the
                // same case, so this branch runs only if a row's type no longer matches the holder
                // it was created with.
                AppLogger.e("", "未知类型: $adapterType")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder<out View, out ICartData> {
        val context = parent.context
        // Holders for rows with actions (collect, on-sale goods, off-shelf goods, recommend,
        // guess-like goods, drawer) get the proxy, while dividers, headers, titles, tips and the
        // empty state do not.
        return when (viewType) {
            ICartData.TYPE_DIVIDER -> CartDividerHolder(Space(context))
            ICartData.TYPE_EMPTY_STATE -> CartEmptyStateHolder(CartEmptyStateView(context))
            ICartData.TYPE_FULL_RETURN_TIPS -> CartFullReturnTipsHolder(CartFullReturnTipsView(context))
            ICartData.TYPE_COLLECT -> CartCollectHolder(CartCollectView(context), proxy)
            ICartData.TYPE_ONSALE_GROUP_HEADER -> CartOnSaleGroupHeaderHolder(CartOnSaleGroupHeaderView(context))
            ICartData.TYPE_ONSALE_GOODS -> CartOnSaleGoodsV2Holder(CartOnSaleGoodsViewV2(context), proxy)
            ICartData.TYPE_OFFSHELF_GOODS_TITLE -> CartOffShelfGoodsTitleHolder(CartOffShelfGoodsTitleView(context))
            ICartData.TYPE_OFFSHELF_GOODS -> CartOffShelfGoodsHolder(CartOffShelfGoodsView(context), proxy)
            ICartData.TYPE_OFFSHELF_RECOMMEND -> CartOffShelfRecommendHolder(CartOffShelfRecommendView(context), proxy)
            ICartData.TYPE_GUESS_LIKE_TITLE -> CartGuessLikeTitleHolder(CartGuessLikeTitleView(context))
            ICartData.TYPE_GUESS_LIKE_GOODS -> CartGuessLikeGoodsHolder(ProductCardView(context), proxy)
            ICartData.TYPE_OFFSHELF_DRAWER -> CartOffShelfDrawerHolder(CartOffShelfDrawerView(context), proxy)
            else -> throw RuntimeException("未知类型: $viewType")
        }
    }

    /**
     * Only on-sale goods rows are searched, so a matching id on an off-shelf or guess-like row is
     * not found; the id is compared as text, and the first matching index is returned, or -1 when
     * none match.
     */
    fun findProductPosition(productId: String): Int {
        dataList.forEachIndexed { index, cartData ->
            if (cartData is CartOnSaleGoodsData) {
                if (TextUtils.equals(cartData.product_id.toString(), productId)) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * These two forward the host's lifecycle to the report manager, so the host must call them for
     * it to learn of resume and pause.
     */
    fun onResumed() {
        reportManager.onLifecycleResumed()
    }

    fun onPaused() {
        reportManager.onLifecyclePaused()
    }

    override fun onViewAttachedToWindow(holder: CartViewHolder<out View, out ICartData>) {
        super.onViewAttachedToWindow(holder)
        // The holder's own attach hook runs before span and reporting, matching detach, which also
        // calls the holder first.
        holder.onAttached()
        // layoutPosition can be stale or -1 during layout changes, so the span uses the holder's
        // own view type; the data lookup below uses getOrNull for that reason.
        setFullSpan(holder, holder.itemViewType != ICartData.TYPE_GUESS_LIKE_GOODS)
        val data = dataList.getOrNull(holder.layoutPosition)
        if (data != null) {
            // Both the type and the class are checked before the ProductListBean fields are used,
            // so a row that only reports the type cannot cause a bad cast.
            if (data.getAdapterType() == ICartData.TYPE_GUESS_LIKE_GOODS && data is ProductListBean) {
                reportManager.onItemAttached(data.position, data)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.rv = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.rv = null
    }

    /**
     * Mirrors attach: the holder hook runs, then a detach report goes out for guess-like rows
     * found at the holder's layout position.
     */
    override fun onViewDetachedFromWindow(holder: CartViewHolder<out View, out ICartData>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
        // Resets the view to full width while it is off screen; attach and bind set the right span
        // again from the row type before it shows.
        setFullSpan(holder, true)
        val data = dataList.getOrNull(holder.layoutPosition)
        if (data != null) {
            if (data.getAdapterType() == ICartData.TYPE_GUESS_LIKE_GOODS && data is ProductListBean) {
                reportManager.onItemDetached(data.position, data)
            }
        }
    }

    /**
     * An out-of-range position, including -1 from a holder no longer in the list, returns without
     * change; rows after the removed one shift up one index, so they are rebound to refresh their
     * positions.
     */
    fun removeItem(adapterPosition: Int) {
        val count = itemCount
        if (adapterPosition < 0 || adapterPosition >= count) return
        dataList.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
        notifyItemRangeChanged(adapterPosition, itemCount)
    }

    /**
     * A null recordParams passes null for both vfm and sid through the safe calls.
     */
    fun setExtraParams(recordParams: RecordParamsBean?) {
        reportManager.setExtraParams(recordParams?.vfm, recordParams?.sid)
    }

}
