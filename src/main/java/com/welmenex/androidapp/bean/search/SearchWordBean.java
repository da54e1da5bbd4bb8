package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchWordBean implements Serializable {
    private String hint;
    private java.util.List<Object> hot_product_brand;
    private String keywords;
    private boolean recommend;
    private java.util.List<Object> search_rank;
    private String selfV2;
    private String suggest;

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
