/*
 * Describes one filter item by a display name, a class type and a filterUniqueKey, all fixed at
 * construction. Four optional sources can be attached later through setters: a
 * SearchFilterItemBean, a SearchCheckEventBean, a FilterItemInfo and a VerticalItemClickEvent.
 */
package com.welmenex.androidapp.bean;

import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.filter.VerticalItemClickEvent;

public final class SearchFilterDeletableItem {

    public SearchFilterDeletableItem(final String name, final String classType, final String filterUniqueKey) {
        this.name = name;
        this.classType = classType;
        this.filterUniqueKey = filterUniqueKey;
    }

    public final String name;
    public final String classType;

    /**
     * Matches the final filterUniqueKey field that SearchCheckEventBean also carries.
     */
    public final String filterUniqueKey;

    /**
     * This field and the three below start null and stay null unless their setter is called, so
     * callers must check each one before use.
     */
    private SearchFilterItemBean searchFilterItemBean;

    private SearchCheckEventBean checkEvent;

    private FilterItemInfo drawItemClickEvent;

    private VerticalItemClickEvent verticalItemClickEvent;

    public SearchCheckEventBean getCheckEvent() {
        return checkEvent;
    }

    public FilterItemInfo getDrawItemClickEvent() {
        return drawItemClickEvent;
    }

    public SearchFilterItemBean getSearchFilterItemBean() {
        return searchFilterItemBean;
    }

    public VerticalItemClickEvent getVerticalItemClickEvent() {
        return verticalItemClickEvent;
    }

    public void setCheckEvent(SearchCheckEventBean checkEvent) {
        this.checkEvent = checkEvent;
    }

    public void setDrawItemClickEvent(FilterItemInfo drawItemClickEvent) {
        this.drawItemClickEvent = drawItemClickEvent;
    }

    public void setSearchFilterItemBean(SearchFilterItemBean searchFilterItemBean) {
        this.searchFilterItemBean = searchFilterItemBean;
    }

    public void setVerticalItemClickEvent(VerticalItemClickEvent verticalItemClickEvent) {
        this.verticalItemClickEvent = verticalItemClickEvent;
    }
}
