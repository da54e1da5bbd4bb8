/*
 * Wraps the list of horizontal option items shown at the top of a list together with one selected
 * index, onlyPosi.
 */
package com.welmenex.androidapp.bean.search.horizontal;

import java.util.List;

/**
 * 商品分类列表 顶部横向Item
 */
public class SearchHorizontalBean {

    private List<SearchHBean> horizontalBeanList;
    /**
     * -1 lies outside every list index; the constructor resets it to -1 as well.
     */
    private int onlyPosi = -1;

    public SearchHorizontalBean(List<SearchHBean> horizontalBeans) {
        setHorizontalBeanList(horizontalBeans);
        setOnlyPosi(-1);
    }

    public int getOnlyPosi() {
        return onlyPosi;
    }

    public void setOnlyPosi(int onlyPosi) {
        this.onlyPosi = onlyPosi;
    }

    public List<SearchHBean> getHorizontalBeanList() {
        return horizontalBeanList;
    }

    public void setHorizontalBeanList(List<SearchHBean> horizontalBeanList) {
        this.horizontalBeanList = horizontalBeanList;
    }
}
