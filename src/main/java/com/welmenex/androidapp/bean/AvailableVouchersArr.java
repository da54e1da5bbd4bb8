package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AvailableVouchersArr implements Serializable {
    public String best_voucher_id;
    public VoucherListBean voucher;
    public boolean is_add_on_voucher;

    public String getBest_voucher_id() {
        return best_voucher_id;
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
