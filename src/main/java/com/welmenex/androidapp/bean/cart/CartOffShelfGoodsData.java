package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;

public class CartOffShelfGoodsData implements Serializable {
    private String brand_name;
    private String category_name;
    private String cornerType;
    private String discount_price;
    private String photo_url;
    private String productId;
    private String product_id;
    private String recom_first_tip;
    private String recom_list;
    private String recom_subscribe;
    private String reported;
    private String sale_price;
    private String series_name;
    private String show_button;
    private String sid;
    private String statusZH;
    private String tips;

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
