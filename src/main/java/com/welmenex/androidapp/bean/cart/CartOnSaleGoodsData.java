package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;

public class CartOnSaleGoodsData implements Serializable {
    public String after_calc_on_hand_price;
    public String available_vouchers_arr;
    public String best_voucher;
    public String brand_name;
    public String collect_target_url;
    public String collect_url;
    public String conditionLevel;
    public String cornerType;
    public String delivery_text;
    public String discount_price;
    public String discount_text;
    public String displayPrice;
    public String info_lines;
    public String models;
    public String name;
    public String offshelfList;
    public String offshelfListShowNum;
    public String on_hand_price;
    public String orderid;
    public String photo_url;
    public String product_id;
    public String sale_price;
    public String selected;
    public String sid;
    public String status;
    public String tag_list_v1;
    public String title_new;
    public String vfm;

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
