/*
 * Cart row for the invalid-goods heading, carrying the item count it shows.
 */
package com.welmenex.androidapp.bean.cart

/**
 * "已失效商品（共X件）"标题数据
 */
class CartOffShelfGoodsTitleData(val count: Int) : ICartData {

    override fun getAdapterType(): Int {
        return ICartData.TYPE_OFFSHELF_GOODS_TITLE
    }

}
