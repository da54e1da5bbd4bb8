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

    public String available_vouchers_arr;
    public String best_voucher;
    public String collect_target_url;
    public String collect_url;
    public String conditionLevel;
    public String displayPrice;
    public String info_lines;
    public String models;
    public String offshelfList;
    public String offshelfListShowNum;
    public String orderid;
    public String tag_list_v1;
    public String vfm;

    public String getAvailable_vouchers_arr() {
        return available_vouchers_arr;
    }

    public String getBest_voucher() {
        return best_voucher;
    }

    public String getCollect_target_url() {
        return collect_target_url;
    }

    public String getCollect_url() {
        return collect_url;
    }

    public String getConditionLevel() {
        return conditionLevel;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getInfo_lines() {
        return info_lines;
    }

    public String getModels() {
        return models;
    }

    public String getOffshelfList() {
        return offshelfList;
    }

    public String getOffshelfListShowNum() {
        return offshelfListShowNum;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getTag_list_v1() {
        return tag_list_v1;
    }

    public String getVfm() {
        return vfm;
    }

    public void setOffshelfList(String offshelfList) {
        this.offshelfList = offshelfList;
    }

    public void setOffshelfListShowNum(String offshelfListShowNum) {
        this.offshelfListShowNum = offshelfListShowNum;
    }

    @Override
    public int getAdapterType() {
        return TYPE_ONSALE_GOODS;
    }
}
