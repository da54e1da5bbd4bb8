/*
 * Two-call overlay contract that ICartProxy extends, so any ICartProxy can be passed where only
 * these calls are needed.
 */
package com.welmenex.androidapp.module.cart

import com.welmenex.androidapp.module.product.view.ProductOverlayView

/**
 * 商品卡片长按浮层：显示时登记为当前浮层，关闭时可同时移除该条目
 */
interface IOverlayProxy {
    fun showOverlay(overlay: ProductOverlayView)
    fun removeOverlay(removeItem: Boolean)
}
