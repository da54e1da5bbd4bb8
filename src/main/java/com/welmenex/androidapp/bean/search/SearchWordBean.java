/*
 * Serializable bundle for the search entry screen: a hint, hot product brands, keyword and suggest
 * lists of SearchHotBean, selfV2 entries, and recommend groups. Getters return the fields as held,
 * so any list may be null.
 */
package com.welmenex.androidapp.bean.search;

import com.welmenex.androidapp.bean.SearBangBean;

import java.io.Serializable;
import java.util.List;

public class SearchWordBean implements Serializable {
    public String hint;
    public List<SearBangBean> hot_product_brand;
    public List<SearchHotBean> keywords;
    /**
     * A list of lists: each inner list is one separate group of SearchHotBean entries, kept apart
     * from the other groups.
     */
    public List<List<SearchHotBean>> recommend;
    public List<SearchSelfBean> selfV2;
    public List<SearchHotBean> suggest;

    public String getHint() {
        return hint;
    }

    public List<SearBangBean> getHot_product_brand() {
        return hot_product_brand;
    }

    public List<SearchHotBean> getKeywords() {
        return keywords;
    }

    public List<List<SearchHotBean>> getRecommend() {
        return recommend;
    }

    public List<SearchSelfBean> getSelfV2() {
        return selfV2;
    }

    public List<SearchHotBean> getSuggest() {
        return suggest;
    }
}
