package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;

public class CartOffShelfGoodsData implements Serializable {
    public String brand_name;
    public String category_name;
    public String cornerType;
    public String discount_price;
    public String photo_url;
    public String productId;
    public String product_id;
    public String recom_first_tip;
    public String recom_list;
    public String recom_subscribe;
    public String reported;
    public String sale_price;
    public String series_name;
    public String show_button;
    public String sid;
    public String statusZH;
    public String tips;

    public String getBrand_name() {
        return brand_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCornerType() {
        return cornerType;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getProductId() {
        return productId;
    }

    public String getProduct_id() {
        return product_id;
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

    public String getSale_price() {
        return sale_price;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getShow_button() {
        return show_button;
    }

    public String getSid() {
        return sid;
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
}
