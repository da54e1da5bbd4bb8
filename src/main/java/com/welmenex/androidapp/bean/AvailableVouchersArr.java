package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AvailableVouchersArr implements Serializable {
    public String best_voucher_id;
    public String scope_items;
    public String selectedOnSaleGoodsList;
    public String show_type;
    public String viewStatus;
    public VoucherListBean voucher;
    public boolean is_add_on_voucher;

    public String getBest_voucher_id() {
        return best_voucher_id;
    }

    public String getScope_items() {
        return scope_items;
    }

    public String getSelectedOnSaleGoodsList() {
        return selectedOnSaleGoodsList;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public VoucherListBean getVoucher() {
        return voucher;
    }

    public boolean is_add_on_voucher() {
        return is_add_on_voucher;
    }

    public void setBest_voucher_id(String best_voucher_id) {
        this.best_voucher_id = best_voucher_id;
    }

    public void setVoucher(VoucherListBean voucher) {
        this.voucher = voucher;
    }

    public void set_add_on_voucher(boolean is_add_on_voucher) {
        this.is_add_on_voucher = is_add_on_voucher;
    }
}
