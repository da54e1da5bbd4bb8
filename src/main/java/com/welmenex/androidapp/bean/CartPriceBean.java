package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CartPriceBean implements Serializable {
    private com.welmenex.androidapp.bean.VoucherListBean add_on_voucher;
    private String add_on_voucher_list;
    private String available_vouchers_arr;
    private String best_voucher;
    private String byUseVoucher;
    private String cart_list_product_map;
    private String collect_target_url;
    private String collect_url;
    private int condition_value_not_enough_voucher_id;
    private String discountTextMap;
    private String discount_total;
    private String discount_total_v1;
    private String is_allow_use_voucher;
    private String is_new_group;
    private String models;
    private String offshelfList;
    private String offshelfListShowNum;
    private String onSaleCount;
    private String orderid;
    private String prices;
    private String product_id;
    private String selected;
    private String selectedOnSaleGoodsList;
    private String selectedProductPhotos;
    private String selectedVoucherId;
    private String ship_price_text;
    private String sid;
    private String total;
    private String vfm;
    private String voucher;
    private String voucher_discount_desc;

    public com.welmenex.androidapp.bean.VoucherListBean getAdd_on_voucher() {
        return add_on_voucher;
    }

    public String getAdd_on_voucher_list() {
        return add_on_voucher_list;
    }

    public String getAvailable_vouchers_arr() {
        return available_vouchers_arr;
    }

    public String getBest_voucher() {
        return best_voucher;
    }

    public String getByUseVoucher() {
        return byUseVoucher;
    }

    public String getCart_list_product_map() {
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

    public String getDiscountTextMap() {
        return discountTextMap;
    }

    public String getDiscount_total() {
        return discount_total;
    }

    public String getDiscount_total_v1() {
        return discount_total_v1;
    }

    public String getIs_allow_use_voucher() {
        return is_allow_use_voucher;
    }

    public String getIs_new_group() {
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

    public String getOnSaleCount() {
        return onSaleCount;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPrices() {
        return prices;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSelected() {
        return selected;
    }

    public String getSelectedOnSaleGoodsList() {
        return selectedOnSaleGoodsList;
    }

    public String getSelectedProductPhotos() {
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

    public String getVoucher_discount_desc() {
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
}
