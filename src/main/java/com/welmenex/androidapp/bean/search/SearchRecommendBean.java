/*
 * Holds recommendations as a list of groups, each an inner list of SearchHotBean items.
 */
package com.welmenex.androidapp.bean.search;

import java.util.List;

public class SearchRecommendBean {

    private List<List<SearchHotBean>> recommend;

    public List<List<SearchHotBean>> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<List<SearchHotBean>> recommend) {
        this.recommend = recommend;
    }
}
