package com.welmenex.androidapp.bean.cart;

import com.welmenex.androidapp.bean.CartListBean;

public class CartOffShelfGoodsData extends CartListBean.CartProduct implements ICartData {
    public String category_name;
    public String productId;
    public String recom_first_tip;
    public String recom_list;
    public String recom_subscribe;
    public String reported;
    public String series_name;
    public String show_button;
    public String statusZH;
    public String tips;

    public String getCategory_name() {
        return category_name;
    }

    public String getProductId() {
        return productId;
    }

    public String getRecom_first_tip() {
        return recom_first_tip;
    }

    public String getRecom_list() {
        return recom_list;
    }

    public String getRecom_subscribe() {
        return recom_subscribe;
    }

    public String getReported() {
        return reported;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getShow_button() {
        return show_button;
    }

    public String getStatusZH() {
        return statusZH;
    }

    public String getTips() {
        return tips;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public int getAdapterType() {
        return TYPE_OFFSHELF_GOODS;
    }
}
