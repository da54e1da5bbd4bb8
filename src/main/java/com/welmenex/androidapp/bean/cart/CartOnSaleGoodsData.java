package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;

public class CartOnSaleGoodsData implements Serializable {
    private String after_calc_on_hand_price;
    private String available_vouchers_arr;
    private String best_voucher;
    private String brand_name;
    private String collect_target_url;
    private String collect_url;
    private String conditionLevel;
    private String cornerType;
    private String delivery_text;
    private String discount_price;
    private String discount_text;
    private String displayPrice;
    private String info_lines;
    private String models;
    private String name;
    private String offshelfList;
    private String offshelfListShowNum;
    private String on_hand_price;
    private String orderid;
    private String photo_url;
    private String product_id;
    private String sale_price;
    private String selected;
    private String sid;
    private String status;
    private String tag_list_v1;
    private String title_new;
    private String vfm;

    public String getAfter_calc_on_hand_price() {
        return after_calc_on_hand_price;
    }

    public String getAvailable_vouchers_arr() {
        return available_vouchers_arr;
    }

    public String getBest_voucher() {
        return best_voucher;
    }

    public String getBrand_name() {
        return brand_name;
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

    public String getCornerType() {
        return cornerType;
    }

    public String getDelivery_text() {
        return delivery_text;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getDiscount_text() {
        return discount_text;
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

    public String getName() {
        return name;
    }

    public String getOffshelfList() {
        return offshelfList;
    }

    public String getOffshelfListShowNum() {
        return offshelfListShowNum;
    }

    public String getOn_hand_price() {
        return on_hand_price;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSelected() {
        return selected;
    }

    public String getSid() {
        return sid;
    }

    public String getStatus() {
        return status;
    }

    public String getTag_list_v1() {
        return tag_list_v1;
    }

    public String getTitle_new() {
        return title_new;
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

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
