/*
 * Holds search key data: a list of key strings, a list of recommended key items with icons and an
 * int scroll interval that reads 0 when not set, its unit not fixed by this class.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchKeyBean implements Serializable {
    public java.util.List<String> key_all;
    public java.util.List<com.welmenex.androidapp.bean.SearchKeyItemBean> recommend_search_list;
    public int scroll_interval_time;

    public java.util.List<String> getKey_all() {
        return key_all;
    }

    public java.util.List<com.welmenex.androidapp.bean.SearchKeyItemBean> getRecommend_search_list() {
        return recommend_search_list;
    }

    public int getScroll_interval_time() {
        return scroll_interval_time;
    }
}
