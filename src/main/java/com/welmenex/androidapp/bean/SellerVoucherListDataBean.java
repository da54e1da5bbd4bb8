/*
 * Describes one voucher entry as display strings plus a user_type, which the two is...Voucher
 * methods test to classify the entry. The other members only store and return strings.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

public class SellerVoucherListDataBean {
    private String act_img;
    private String left_show_money;
    private String name;
    /**
     * Field and accessor names keep the spelling pop_sub_titile; renaming it changes the getter
     * and setter names that callers use.
     */
    private String pop_sub_titile;
    private String pop_title;
    private String time_range;
    private String time_sold;
    private String user_type;

    public String getAct_img() {
        return act_img;
    }

    public String getLeft_show_money() {
        return left_show_money;
    }

    public String getName() {
        return name;
    }

    public String getPop_sub_titile() {
        return pop_sub_titile;
    }

    public String getPop_title() {
        return pop_title;
    }

    public String getTime_range() {
        return time_range;
    }

    public String getTime_sold() {
        return time_sold;
    }

    public String getUser_type() {
        return user_type;
    }

    /**
     * TextUtils.equals is null-safe, so a null user_type gives false rather than throwing; for
     * example, user_type "recycle" gives true here and false in isSellerVoucher.
     */
    public boolean isRecycleVoucher() {
        return TextUtils.equals(user_type, "recycle");
    }

    /**
     * Matches only the exact text "seller"; the two checks are never both true, and any other
     * value makes both false.
     */
    public boolean isSellerVoucher() {
        return TextUtils.equals(user_type, "seller");
    }

    public void setAct_img(String act_img) {
        this.act_img = act_img;
    }

    public void setLeft_show_money(String left_show_money) {
        this.left_show_money = left_show_money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPop_sub_titile(String pop_sub_titile) {
        this.pop_sub_titile = pop_sub_titile;
    }

    public void setPop_title(String pop_title) {
        this.pop_title = pop_title;
    }

    public void setTime_range(String time_range) {
        this.time_range = time_range;
    }

    public void setTime_sold(String time_sold) {
        this.time_sold = time_sold;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
