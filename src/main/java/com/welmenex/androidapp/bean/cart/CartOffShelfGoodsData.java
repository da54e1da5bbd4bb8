package com.welmenex.androidapp.bean.cart;

import com.welmenex.androidapp.bean.CartListBean;

public class CartOffShelfGoodsData extends CartListBean.CartProduct implements ICartData {
    public String category_name;
    public String productId;
    public int recom_first_tip;
    public CartListBean.RecomList recom_list;
    public int recom_subscribe;
    public boolean reported;
    public String series_name;
    public int show_button;
    public String statusZH;
    public String tips;

    public String getCategory_name() {
        return category_name;
    }

    public String getProductId() {
        return productId;
    }

    public int getRecom_first_tip() {
        return recom_first_tip;
    }

    public CartListBean.RecomList getRecom_list() {
        return recom_list;
    }

    public int getRecom_subscribe() {
        return recom_subscribe;
    }

    public boolean getReported() {
        return reported;
    }

    public String getSeries_name() {
        return series_name;
    }

    public int getShow_button() {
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
