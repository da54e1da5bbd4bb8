/*
 * A named, identified ranking whose rank_list holds SearchRankListBean entries. Both classes
 * implement Serializable, so a whole ranking can go through Java serialization when its list
 * implementation allows it.
 */
package com.welmenex.androidapp.bean.search;

import java.io.Serializable;
import java.util.List;

public class SearchRankBean implements Serializable {
    private String id;
    private String name;
    private List<SearchRankListBean> rank_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SearchRankListBean> getRank_list() {
        return rank_list;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank_list(List<SearchRankListBean> rank_list) {
        this.rank_list = rank_list;
    }
}
