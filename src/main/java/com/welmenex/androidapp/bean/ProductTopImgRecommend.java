package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductTopImgRecommend implements Serializable {
    public String brand_name;
    public java.util.List<com.welmenex.androidapp.bean.ProductListBean> data;
    public String discount_price;
    public String name;
    public String original_price;
    public String photo_url;
    public String url;
    public String viewType;

    public String getBrand_name() {
        return brand_name;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductListBean> getData() {
        return data;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getName() {
        return name;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getUrl() {
        return url;
    }

    public String getViewType() {
        return viewType;
    }
}
