package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchWordBean implements Serializable {
    public String hint;
    public java.util.List<Object> hot_product_brand;
    public String keywords;
    public boolean recommend;
    public java.util.List<Object> search_rank;
    public String selfV2;
    public String suggest;

    public String getHint() {
        return hint;
    }

    public java.util.List<Object> getHot_product_brand() {
        return hot_product_brand;
    }

    public String getKeywords() {
        return keywords;
    }

    public boolean getRecommend() {
        return recommend;
    }

    public java.util.List<Object> getSearch_rank() {
        return search_rank;
    }

    public String getSelfV2() {
        return selfV2;
    }

    public String getSuggest() {
        return suggest;
    }
}
