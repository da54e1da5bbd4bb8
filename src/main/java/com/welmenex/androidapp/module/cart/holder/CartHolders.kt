/*
 * Holds one RecyclerView holder per cart row type, each pairing a view class with a data class and
 * forwarding the bind to that view. Holders whose views need page callbacks take an ICartProxy
 * when constructed and hand it over on every bind. The others pass data only, and the empty-state
 * and guess-like title holders do nothing on bind. The off-shelf goods and off-shelf recommend
 * holders bind the same CartOffShelfGoodsData through different views.
 */
package com.welmenex.androidapp.module.cart.holder

import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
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
import com.welmenex.androidapp.module.cart.ICartProxy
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

/** 分隔：整行宽、高度取数据 */
class CartDividerHolder(v: Space) : CartViewHolder<Space, CartDividerData>(v) {
    /**
     * New params are set on every bind, so a recycled Space takes the current row's height.
     * RecyclerView.LayoutParams sizes are in pixels: height 24 gives a full-width row 24 px tall.
     */
    override fun bindData(view: Space, data: CartDividerData) {
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, data.height)
    }
}

/** 空态：视图自带内容 */
class CartEmptyStateHolder(v: CartEmptyStateView) : CartViewHolder<CartEmptyStateView, CartEmptyStateData>(v) {
    /**
     * Nothing to bind; a recycled empty-state row shows the same content each time.
     */
    override fun bindData(view: CartEmptyStateView, data: CartEmptyStateData) {}
}

class CartFullReturnTipsHolder(v: CartFullReturnTipsView) :
    CartViewHolder<CartFullReturnTipsView, CartFullReturnTipsData>(v) {
    /**
     * Needs no proxy: the tips view receives only its data.
     */
    override fun bindData(view: CartFullReturnTipsView, data: CartFullReturnTipsData) = view.setData(data)
}

/**
 * The proxy is kept for the holder's lifetime; CartCollectView reads proxy.getSaInfo().sourcePath
 * from it on each bind.
 */
class CartCollectHolder(v: CartCollectView, val proxy: ICartProxy) : CartViewHolder<CartCollectView, CartCollectData>(v) {
    override fun bindData(view: CartCollectView, data: CartCollectData) = view.setData(data, proxy)
}

class CartOnSaleGroupHeaderHolder(v: CartOnSaleGroupHeaderView) :
    CartViewHolder<CartOnSaleGroupHeaderView, CartOnSaleGroupHeaderData>(v) {
    /**
     * Only the inner groupData is passed on, not the wrapper row object.
     */
    override fun bindData(view: CartOnSaleGroupHeaderView, data: CartOnSaleGroupHeaderData) = view.setData(data.groupData)
}

/**
 * With the proxy, the card's checkbox can report taps back through onGoodsCheckedChanged.
 */
class CartOnSaleGoodsV2Holder(v: CartOnSaleGoodsViewV2, val proxy: ICartProxy) :
    CartViewHolder<CartOnSaleGoodsViewV2, CartOnSaleGoodsData>(v) {
    override fun bindData(view: CartOnSaleGoodsViewV2, data: CartOnSaleGoodsData) = view.setData(data, proxy)
}

class CartOffShelfGoodsTitleHolder(v: CartOffShelfGoodsTitleView) :
    CartViewHolder<CartOffShelfGoodsTitleView, CartOffShelfGoodsTitleData>(v) {
    /**
     * Title rows bind data only, with no callbacks.
     */
    override fun bindData(view: CartOffShelfGoodsTitleView, data: CartOffShelfGoodsTitleData) = view.setData(data)
}

class CartOffShelfGoodsHolder(v: CartOffShelfGoodsView, val proxy: ICartProxy) :
    CartViewHolder<CartOffShelfGoodsView, CartOffShelfGoodsData>(v) {
    /**
     * The proxy is handed over with the data on every bind, as in the other interactive holders.
     */
    override fun bindData(view: CartOffShelfGoodsView, data: CartOffShelfGoodsData) = view.setData(data, proxy)
}

class CartOffShelfRecommendHolder(v: CartOffShelfRecommendView, val proxy: ICartProxy) :
    CartViewHolder<CartOffShelfRecommendView, CartOffShelfGoodsData>(v) {
    /**
     * Same data type as CartOffShelfGoodsHolder, but the data is rendered through
     * CartOffShelfRecommendView instead.
     */
    override fun bindData(view: CartOffShelfRecommendView, data: CartOffShelfGoodsData) = view.setData(data, proxy)
}

class CartGuessLikeTitleHolder(v: CartGuessLikeTitleView) :
    CartViewHolder<CartGuessLikeTitleView, CartGuessLikeTitleData>(v) {
    /**
     * The title view is a fixed layout, so its data is ignored.
     */
    override fun bindData(view: CartGuessLikeTitleView, data: CartGuessLikeTitleData) {}
}

class CartOffShelfDrawerHolder(v: CartOffShelfDrawerView, val proxy: ICartProxy) :
    CartViewHolder<CartOffShelfDrawerView, CartOffShelfDrawerData>(v) {
    /**
     * The drawer view receives the proxy together with its data on every bind.
     */
    override fun bindData(view: CartOffShelfDrawerView, data: CartOffShelfDrawerData) = view.setData(data, proxy)
}
