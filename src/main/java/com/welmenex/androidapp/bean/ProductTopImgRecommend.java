/*
 * Wraps a list of ProductListBean cards with one url; getData returns the held list itself, so
 * changes made through it show in this object.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductTopImgRecommend implements Serializable {
    public java.util.List<com.welmenex.androidapp.bean.ProductListBean> data;
    public String url;

    public java.util.List<com.welmenex.androidapp.bean.ProductListBean> getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }
}
