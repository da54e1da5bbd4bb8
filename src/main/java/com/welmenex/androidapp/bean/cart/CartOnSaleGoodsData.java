package com.welmenex.androidapp.bean.cart;

import com.welmenex.androidapp.bean.CartListBean;

public class CartOnSaleGoodsData extends CartListBean.CartProduct implements ICartData {
    public boolean selected;
    public String select_black;
    public String after_calc_on_hand_price;
    public java.util.List<Price> prices;
    public CartListBean.CartProduct cart_product_from_calculate_price;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSelect_black() {
        return select_black;
    }

    public String getAfter_calc_on_hand_price() {
        return after_calc_on_hand_price;
    }

    public void setAfter_calc_on_hand_price(String after_calc_on_hand_price) {
        this.after_calc_on_hand_price = after_calc_on_hand_price;
    }

    public java.util.List<Price> getPrices() {
        return prices;
    }

    public CartListBean.CartProduct getCart_product_from_calculate_price() {
        return cart_product_from_calculate_price;
    }

    public void setCart_product_from_calculate_price(CartListBean.CartProduct cart_product_from_calculate_price) {
        this.cart_product_from_calculate_price = cart_product_from_calculate_price;
    }

    public static class Price implements java.io.Serializable {
        public String type;

        public String getType() {
            return type;
        }
    }

    @Override
    public int getAdapterType() {
        return TYPE_ONSALE_GOODS;
    }
}
