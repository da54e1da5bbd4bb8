/*
 * Cart list header row for expired goods, reporting its adapter type and holding a count.
 */
package com.welmenex.androidapp.bean.cart

/**********************
 * @Description: 失效数据头
 ***********************/
class CartExpiredGoodsTitleData(val count: Int) : ICartData {
    override fun getAdapterType(): Int {
        return ICartData.TYPE_EXPIRED_GOODS_TITLE
    }
}
