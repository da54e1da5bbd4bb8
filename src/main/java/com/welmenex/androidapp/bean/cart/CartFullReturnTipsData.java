/*
 * Reuses the FullReturnTipsBean fields as a cart row that reports TYPE_FULL_RETURN_TIPS to the
 * adapter.
 */
package com.welmenex.androidapp.bean.cart;

import com.welmenex.androidapp.bean.FullReturnTipsBean;

public class CartFullReturnTipsData extends FullReturnTipsBean implements ICartData {

    @Override
    public int getAdapterType() {
        return TYPE_FULL_RETURN_TIPS;
    }
}
