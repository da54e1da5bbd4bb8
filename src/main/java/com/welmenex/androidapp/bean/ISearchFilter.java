/*
 * Contract for a search filter item: its title, a unique key and its selected state.
 */
package com.welmenex.androidapp.bean;

public interface ISearchFilter {
    String getFilterName();//筛选的title

    String getFilterUniqueKey();//单个筛选的唯一键

    boolean filterSelected();//筛选是否被选中
}
