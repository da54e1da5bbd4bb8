/*
 * Cart list spacer row; the no-argument constructor sets its height to 5 dp converted to pixels.
 */
package com.welmenex.androidapp.bean.cart

import com.welmenex.androidapp.utils.DensityUtils

class CartDividerData(val height: Int) : ICartData {

    constructor() : this(DensityUtils.dpToPx(5f))

    override fun getAdapterType(): Int {
        return ICartData.TYPE_DIVIDER
    }

}
