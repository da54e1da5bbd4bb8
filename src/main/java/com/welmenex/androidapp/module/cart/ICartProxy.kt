/*
 * Declares the callbacks that cart rows and their views use to reach back into the hosting page.
 * Through it they reload the list, report ticks, start item actions such as wishlist, similar
 * items, vouchers, arrival reminders, re-adding and deleting, and fold or unfold the off-shelf
 * drawer. It also tracks the one cover action view and overlay view open at a time. The interface
 * extends IOverlayProxy. CartPageParams bundles page-level tracking values for guess-like cards.
 */
package com.welmenex.androidapp.module.cart

import com.welmenex.androidapp.bean.CartListBean
import com.welmenex.androidapp.bean.JsJumpSaData
import com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData
import com.welmenex.androidapp.module.cart.view.CartCoverActionView
import com.welmenex.androidapp.module.product.view.ProductOverlayView

/**
 * 购物车内子View回调（实现见 CartProxyImpl）
 */
interface ICartProxy : IOverlayProxy {
    /**
     * scene tags why the reload happens; for example, CartDeleteObserver passes
     * ICartFragment.RELOAD_SCENE_DELETE_GOODS_SUCCEED to the view model's refreshCart.
     */
    fun refreshCart(scene: String)
    fun onAllGoodsCheckedChanged(isChecked: Boolean)
    fun getCurrentOverlayView(): ProductOverlayView?
    fun jumpSimilar(data: CartListBean.CartProduct)
    fun getSaInfo(): JsJumpSaData
    fun addWishList(data: CartListBean.CartProduct)
    fun updateCurrentActionView(v: CartCoverActionView)
    fun updateCurrentOverlayView(v: ProductOverlayView)
    fun useVoucher(voucherId: String)
    fun goodsArrivalRemind(id: Long, action: (Boolean) -> Unit)
    fun reAddCart(data: CartListBean.CartProduct)
    fun removeCurrentActionView()
    fun requestSettlement()
    /**
     * CartOnSaleGoodsViewV2 calls this only for user taps, after it has written the new state into
     * data.selected.
     */
    fun onGoodsCheckedChanged(data: CartOnSaleGoodsData, isChecked: Boolean)
    fun deleteGoods(data: CartListBean.CartProduct)
    fun switchOffShelfDrawer(expanded: Boolean)
    fun getCurrentActionView(): CartCoverActionView?
    fun removeCurrentOverlayView(removeAdapterItem: Boolean)
    fun getPageParams(): CartPageParams
}

/**
 * 猜你喜欢卡片的埋点参数
 */
class CartPageParams(
    val guessLikeVfm: String?,
    val guessLikeSid: String?,
    val sourcePath: String?,
    val sourceSubPath: String?
)
