/*
 * Cart row that heads an on-sale group, wrapping that group's data for display.
 */
package com.welmenex.androidapp.bean.cart

import com.welmenex.androidapp.bean.CartListBean

class CartOnSaleGroupHeaderData(val groupData: CartListBean.CartOnSaleGroupData) : ICartData {

    override fun getAdapterType(): Int {
        return ICartData.TYPE_ONSALE_GROUP_HEADER
    }

}
