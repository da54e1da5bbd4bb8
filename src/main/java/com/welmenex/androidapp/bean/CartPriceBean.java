/*
 * Carries a cart price result as public Serializable fields: totals and discounts as strings,
 * voucher lists and the chosen voucher, string-keyed maps of prices, discount texts and cart
 * products, and the selected on-sale goods. Getters cover only a few fields; the rest are read and
 * written directly.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CartPriceBean implements Serializable {
    public String total_price_v1;

    /** 优惠券抵扣说明 */
    public static class VoucherDiscountDesc implements Serializable {
        public String desc;
    }

    public com.welmenex.androidapp.bean.VoucherListBean add_on_voucher;
    public java.util.List<AvailableVouchersArr> add_on_voucher_list;
    public java.util.List<AvailableVouchersArr> available_vouchers_arr;
    public String best_voucher;
    public boolean byUseVoucher;
    /**
     * Keyed by string; this class fixes no key format, and the map stays null until something
     * assigns it.
     */
    public java.util.Map<String, CartListBean.CartProduct> cart_list_product_map;
    /**
     * An int, so it reads 0 when never assigned.
     */
    public int condition_value_not_enough_voucher_id;
    public java.util.Map<String, DiscountText> discountTextMap;
    public String discount_total;
    public String discount_total_v1;
    public boolean is_allow_use_voucher;
    public boolean is_new_group;
    public int onSaleCount;
    /**
     * Price strings keyed by string; null when never assigned, so readers must check before a
     * lookup.
     */
    public java.util.Map<String, String> prices;
    public java.util.List<com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData> selectedOnSaleGoodsList;
    public java.util.List<String> selectedProductPhotos;
    public String selectedVoucherId;
    public String ship_price_text;
    public String total;
    public VoucherDiscountDesc voucher_discount_desc;

    public com.welmenex.androidapp.bean.VoucherListBean getAdd_on_voucher() {
        return add_on_voucher;
    }

    public java.util.List<AvailableVouchersArr> getAdd_on_voucher_list() {
        return add_on_voucher_list;
    }

    public java.util.List<AvailableVouchersArr> getAvailable_vouchers_arr() {
        return available_vouchers_arr;
    }

    public String getBest_voucher() {
        return best_voucher;
    }

    public int getCondition_value_not_enough_voucher_id() {
        return condition_value_not_enough_voucher_id;
    }

    public java.util.List<com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData> getSelectedOnSaleGoodsList() {
        return selectedOnSaleGoodsList;
    }

    /**
     * A text with a URL, stored per key in discountTextMap.
     */
    public static class DiscountText implements Serializable {
        public String txt;
        public String url;
    }
}
