package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AvailableVouchersArr implements Serializable {
    private String best_voucher_id;
    private String scope_items;
    private String selectedOnSaleGoodsList;
    private String show_type;
    private String viewStatus;
    private String voucher;
    private boolean _add_on_voucher;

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

    public String getVoucher() {
        return voucher;
    }

    public boolean is_add_on_voucher() {
        return _add_on_voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public void set_add_on_voucher(boolean _add_on_voucher) {
        this._add_on_voucher = _add_on_voucher;
    }
}
