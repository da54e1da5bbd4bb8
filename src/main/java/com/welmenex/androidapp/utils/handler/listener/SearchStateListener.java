/*
 * Callback receiving the filter item list that FilterHandler forwards; it is never empty there.
 */
package com.welmenex.androidapp.utils.handler.listener;

import com.welmenex.androidapp.bean.SearchFilterItemBean;

import java.util.List;

public interface SearchStateListener {
    void getSearchStateData(List<SearchFilterItemBean> list);
}
