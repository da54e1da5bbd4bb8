/*
 * Keeps the horizontal filter bar and the vertical filter panel in agreement when a filter value
 * is toggled. clearUnchecked handles uncheck events: it removes the value's name and value from
 * summary notes and clears the checked flags of items with the same unique key. applyFilterEvent
 * writes one click event's state into the items at the event's positions. One lazily created
 * instance is shared through getInstance.
 */
package com.welmenex.androidapp.search.filter;

import android.text.TextUtils;

import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.filter.VerticalItemClickEvent;
import com.welmenex.androidapp.utils.CollectionUtils;

import java.util.List;

/**
 * 同步筛选框状态管理
 */
public class SearchFilterSyncHelper {

    private static SearchFilterSyncHelper instance;

    public static SearchFilterSyncHelper getInstance() {
        if (instance == null) {
            synchronized (SearchFilterSyncHelper.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) instance = new SearchFilterSyncHelper();
            }
        }
        return instance;
    }

    /**
     * 取消选中时，清除对应筛选项的选中状态
     */
    public void clearUnchecked(final List<SearchFilterItemBean> hBeanList, final List<SearchFilterItemChildBean1> vBeanList, final SearchCheckEventBean event) {
        if (event == null) {
            return;
        }

        if (hBeanList != null) {
            for (SearchFilterItemBean hBean : hBeanList) {
                if (hBean == null) {
                    return;
                }
                // A checked event changes nothing in the horizontal list; only unchecks clear
                // notes and flags.
                if (!event.isChecked()) {
                    if (TextUtils.equals(hBean.getClass_type(), event.getClassType())) {
                        hBean.getListNote().remove(event.getName());
                        hBean.getListNote().remove(event.getValue());
                    }
                    List<SearchFilterItemChildBean1> vBeanList1 = hBean.getChild();
                    if (vBeanList1 == null) continue;

                    for (SearchFilterItemChildBean1 bean1 : vBeanList1) {
                        if (bean1 == null) continue;

                        // Matching is by unique key, so every first-level child with that key is
                        // unchecked, not only the first one.
                        if (TextUtils.equals(bean1.getFilterUniqueKey(), event.filterUniqueKey)) {
                            bean1.setChecked(false);
                        }
                    }
                }
            }
        }
        if (vBeanList != null) {
            for (SearchFilterItemChildBean1 vBean : vBeanList) {
                if (vBean == null) continue;

                List<SearchFilterItemChildBean2> cBeans = vBean.getChild();
                if (cBeans == null) continue;

                for (SearchFilterItemChildBean2 bean : cBeans) {

                    // Second-level items in all vertical groups are unchecked by the same
                    // unique-key rule.
                    if (!event.isChecked() && TextUtils.equals(bean.getFilterUniqueKey(), event.filterUniqueKey)) {
                        bean.setChecked(false);
                    }
                }

            }
        }
    }

    /**
     * 应用全局筛选项事件
     */
    public void applyFilterEvent(List<SearchFilterItemBean> horizontalData, List<SearchFilterItemChildBean1> verticalData, VerticalItemClickEvent event) {
        SearchFilterItemBean hBean = CollectionUtils.getListItem(horizontalData, event.getHPosi(), null);
        SearchFilterItemChildBean1 vechicleBean = CollectionUtils.getListItem(verticalData, event.getTitlePosition(), null);
        // Both positions come from the event; when either index has no item, the method returns
        // without any change.
        if (hBean == null || vechicleBean == null) return;

        // Name and value are both removed before the name is added back on a check, so the note
        // holds the name once and an uncheck leaves it out.
        hBean.getListNote().remove(event.getName());
        hBean.getListNote().remove(event.getValue());
        if (event.isChecked()) {
            hBean.getListNote().add(event.getName());
        }

        // When the horizontal item's detail_show_type is 1, the vertical item's note is left
        // untouched.
        if (hBean.getDetail_show_type() != 1) {
            vechicleBean.getListItemNote().remove(event.getName());
            if (event.isChecked()) {
                vechicleBean.getListItemNote().add(event.getName());
            }
        }
        if (CollectionUtils.isListEmpty(hBean.getChild())) return;

        // 在一级与二级子项中查找并更新第一个值相同的项
        for (SearchFilterItemChildBean1 cBean : hBean.getChild()) {
            // The search stops at the first match. A first-level child with the event value is
            // updated and the loop breaks; otherwise that child's leaves are scanned, and the
            // first matching leaf is updated and the method returns. For example, value 12 found
            // among the second child's leaves updates only that leaf.
            if (TextUtils.equals(event.getValue(), cBean.getValue())) {
                cBean.setChecked(event.isChecked());
                break;
            } else if (!CollectionUtils.isListEmpty(cBean.getChild())) {
                for (SearchFilterItemChildBean2 cChildBean : cBean.getChild()) {
                    if (TextUtils.equals(event.getValue(), cChildBean.getValue())) {
                        cChildBean.setChecked(event.isChecked());
                        return;
                    }
                }
            }
        }

    }


}
