/*
 * Cart product row reporting TYPE_ONSALE_GOODS, adding a selected flag, price strings and a list
 * of typed prices to the inherited product fields.
 */
package com.welmenex.androidapp.bean.cart;

import com.welmenex.androidapp.bean.CartListBean;

public class CartOnSaleGoodsData extends CartListBean.CartProduct implements ICartData {
    public boolean selected;
    public String select_black;
    public String after_calc_on_hand_price;
    public java.util.List<Price> prices;
    /**
     * A separate product object from this one, so reading it leaves the inherited fields
     * untouched.
     */
    public CartListBean.CartProduct cart_product_from_calculate_price;

    public static class Price implements java.io.Serializable {
        public String type;
    }

    @Override
    public int getAdapterType() {
        return TYPE_ONSALE_GOODS;
    }
}
