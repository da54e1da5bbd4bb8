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
    public java.util.Map<String, CartListBean.CartProduct> cart_list_product_map;
    public String collect_target_url;
    public String collect_url;
    public int condition_value_not_enough_voucher_id;
    public java.util.Map<String, DiscountText> discountTextMap;
    public String discount_total;
    public String discount_total_v1;
    public boolean is_allow_use_voucher;
    public boolean is_new_group;
    public String models;
    public String offshelfList;
    public String offshelfListShowNum;
    public int onSaleCount;
    public String orderid;
    public java.util.Map<String, String> prices;
    public String product_id;
    public String selected;
    public java.util.List<com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData> selectedOnSaleGoodsList;
    public java.util.List<String> selectedProductPhotos;
    public String selectedVoucherId;
    public String ship_price_text;
    public String sid;
    public String total;
    public String vfm;
    public String voucher;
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

    public boolean getByUseVoucher() {
        return byUseVoucher;
    }

    public java.util.Map<String, CartListBean.CartProduct> getCart_list_product_map() {
        return cart_list_product_map;
    }

    public String getCollect_target_url() {
        return collect_target_url;
    }

    public String getCollect_url() {
        return collect_url;
    }

    public int getCondition_value_not_enough_voucher_id() {
        return condition_value_not_enough_voucher_id;
    }

    public java.util.Map<String, DiscountText> getDiscountTextMap() {
        return discountTextMap;
    }

    public String getDiscount_total() {
        return discount_total;
    }

    public String getDiscount_total_v1() {
        return discount_total_v1;
    }

    public boolean getIs_allow_use_voucher() {
        return is_allow_use_voucher;
    }

    public boolean getIs_new_group() {
        return is_new_group;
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

    public int getOnSaleCount() {
        return onSaleCount;
    }

    public String getOrderid() {
        return orderid;
    }

    public java.util.Map<String, String> getPrices() {
        return prices;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSelected() {
        return selected;
    }

    public java.util.List<com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData> getSelectedOnSaleGoodsList() {
        return selectedOnSaleGoodsList;
    }

    public java.util.List<String> getSelectedProductPhotos() {
        return selectedProductPhotos;
    }

    public String getSelectedVoucherId() {
        return selectedVoucherId;
    }

    public String getShip_price_text() {
        return ship_price_text;
    }

    public String getSid() {
        return sid;
    }

    public String getTotal() {
        return total;
    }

    public String getVfm() {
        return vfm;
    }

    public String getVoucher() {
        return voucher;
    }

    public VoucherDiscountDesc getVoucher_discount_desc() {
        return voucher_discount_desc;
    }

    public void setOffshelfList(String offshelfList) {
        this.offshelfList = offshelfList;
    }

    public void setOffshelfListShowNum(String offshelfListShowNum) {
        this.offshelfListShowNum = offshelfListShowNum;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public static class DiscountText implements Serializable {
        public String txt;
        public String url;

        public String getTxt() {
            return txt;
        }

        public String getUrl() {
            return url;
        }
    }
}
