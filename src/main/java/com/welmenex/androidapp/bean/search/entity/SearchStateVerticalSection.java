/*
 * Section entry for a grouped list: header rows carry a title and an isMore flag, while content
 * rows wrap one FiltersBean.
 */
package com.welmenex.androidapp.bean.search.entity;

import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 商品分类 品类 的 分区标题类
 */
public class SearchStateVerticalSection extends SectionEntity<SearchResultBean.FiltersBean> {

    /**
     * Public and also exposed through accessors, so it can be changed either way.
     */
    public boolean isMore;

    public SearchStateVerticalSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Content rows built here leave isMore at its default false.
     */
    public SearchStateVerticalSection(SearchResultBean.FiltersBean more) {
        super(more);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
