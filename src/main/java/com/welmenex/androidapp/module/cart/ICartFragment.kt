/*
 * Defines what a cart fragment offers: taking tracking parameters, returning itself as a Fragment,
 * attaching a state controller and refreshing the cart for a named scene. Its constants name the
 * reason a reload or price refresh happens.
 */
package com.welmenex.androidapp.module.cart

import androidx.fragment.app.Fragment
import com.welmenex.androidapp.module.homepage.HomeStateView

/**
 * @ClassName ICartFragment
 * @Description 购物车
 */
interface ICartFragment {
    companion object {
        /**
         * Reload reasons, passed as the scene string to refreshCart.
         */
        const val RELOAD_SCENE_INIT = "初始化"
        const val RELOAD_SCENE_LOGIN = "用户登录"
        const val RELOAD_SCENE_ERR_RETRY = "重试刷新"
        const val RELOAD_SCENE_ADD_CART = "购物车加购"
        const val RELOAD_SCENE_TAB_SELECT = "TAB切换"
        const val RELOAD_SCENE_SETTLE_FAILED = "结算失败"
        const val RELOAD_SCENE_TAB_RESELECT = "重复点击Tab"
        const val RELOAD_SCENE_PAGE_RESUMED = "页面变为可见"
        const val RELOAD_SCENE_PULL_TO_REFRESH = "下拉刷新"
        const val RELOAD_SCENE_APP_FOREGROUND = "APP回到前台"
        const val RELOAD_SCENE_DELETE_GOODS_SUCCEED = "删除商品成功"

        /**
         * Price refresh reasons; CartProxyImpl.useVoucher passes PRICE_SCENE_CHANGE_VOUCHER to
         * refreshPrice.
         */
        const val PRICE_SCENE_CART_REFRESH = "购物车刷新"
        const val PRICE_SCENE_CHANGE_VOUCHER = "优惠券切换"
        const val PRICE_SCENE_CHECK_STATE_CHANGED = "勾选态变更"
    }


    /**
     * 传入打点数据
     */
    fun injectParams(
        sourcePath: String?,
        sourceSubPath: String?,
        trackId: String?,
        fromPage: String?,
        productId: String?
    )

    /**
     * 返回自己
     */
    fun getRef(): Fragment

    fun setCenterController(controller: HomeStateView?)
    fun refreshCart(scene: String)
}
