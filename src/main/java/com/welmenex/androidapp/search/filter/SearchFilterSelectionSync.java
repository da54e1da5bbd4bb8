/*
 * Keeps a caller-owned list of deletable filter items in step with four sources of selection:
 * check events, filter beans, draw-more click events and vertical list click events.
 * assignFilterUniqueKeys first stamps keys onto the filter tree of a search result, and the
 * lookups below match items only by those keys. Each update method follows the same path: it
 * rejects input missing a name, class type or key, then on a check finds or creates the item for
 * that key and attaches the source object. On an uncheck it removes the item by key, and that
 * removal posts the item on the event bus. removeByClassType removes in bulk without posting
 * anything.
 */
package com.welmenex.androidapp.search.filter;

import android.text.TextUtils;

import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterDeletableItem;
import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.filter.VerticalItemClickEvent;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.retrofit.callback.HttpResult;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

/**
 * 同步搜索页筛选项在各个事件源之间的选中状态
 */
public final class SearchFilterSelectionSync {
    /**
     * 不能实例化
     */
    private SearchFilterSelectionSync() {
    }

    /**
     * 查找指定的筛选项
     *
     * @param items 筛选项列表
     * @param filterUniqueKey 筛选项的唯一标识
     * @return 匹配的筛选项，如果没有匹配的则返回 NULL
     */
    private static SearchFilterDeletableItem findDeletableItem(final List<SearchFilterDeletableItem> items, final String filterUniqueKey) {
        // An empty key is never matched, so items without a key cannot be found.
        if (items == null || TextUtils.isEmpty(filterUniqueKey)) {
            return null;
        }

        // Null entries are skipped and only the first match is returned, so a second item with the
        // same key would never be updated.
        return Stream.ofNullable(items)
                .filter(Preconditions::isNotNull)
                .filter(item -> TextUtils.equals(item.filterUniqueKey, filterUniqueKey))
                .findFirst()
                .orElse(null);
    }

    /**
     * 为所有筛选项赋上唯一的key值
     *
     * @param result 所有筛选项所在的容器
     */
    public static void assignFilterUniqueKeys(final HttpResult<SearchResultBean> result) {
        // Any null link in result, data or filters ends the method without change.
        List<SearchFilterItemBean> filters = Optional.ofNullable(result)
                .map(HttpResult::getData)
                .map(SearchResultBean::getFilters)
                .orElse(null);
        if (filters == null) {
            return;
        }

        // 单选且只有一个子项的下拉筛选项使用子项的 key，其余使用自身的 f_searchkey
        for (SearchFilterItemBean item : filters) {
            if (item == null) {
                continue;
            }

            int childCount = CollectionUtils.getListSize(item.getChild());
            String uniqueKey;
            // A single-select pull-down with one child takes that child's key: searchkey k and
            // value v give "k|v". The top entry and its child therefore share a key, and selecting
            // either one reaches the same deletable item.
            if (item.isIs_pull_down() && item.isIs_single() && childCount == 1) {
                SearchFilterItemChildBean1 child = item.getChild().get(0);
                uniqueKey = MessageFormat.format("{0}|{1}", child.getF_searchkey(), child.getValue());
            } else {
                // This may be null or empty, in which case updateFromFilterBean rejects the entry.
                uniqueKey = item.getF_searchkey();
            }
            item.setFilterUniqueKey(uniqueKey);

            if (item.getChild() == null) {
                continue;
            }

            for (SearchFilterItemChildBean1 child : item.getChild()) {
                if (child == null) {
                    continue;
                }
                // MessageFormat writes a null part as the text null, so child keys are never empty
                // even when their parts are missing.
                child.setFilterUniqueKey(MessageFormat.format("{0}|{1}", child.getF_searchkey(), child.getValue()));

                if (child.getChild() == null) {
                    continue;
                }

                for (SearchFilterItemChildBean2 depth3Child : child.getChild()) {
                    if (depth3Child == null) {
                        continue;
                    }
                    depth3Child.setFilterUniqueKey(MessageFormat.format("{0}|{1}", depth3Child.getF_searchkey(), depth3Child.getValue()));
                }
            }
        }
    }

    /**
     * 移除指定的筛选项
     *
     * @param items 筛选项列表
     * @param filterUniqueKey 筛选项的唯一标识
     * @return 是否移除了项
     */
    private static boolean removeDeletableItem(final List<SearchFilterDeletableItem> items, final String filterUniqueKey) {
        // Removes only the first item with the key; a null list or an empty key removes nothing
        // and returns false.
        if (items == null || TextUtils.isEmpty(filterUniqueKey)) {
            return false;
        }

        Iterator<SearchFilterDeletableItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            SearchFilterDeletableItem item = iterator.next();
            if (TextUtils.equals(item.filterUniqueKey, filterUniqueKey)) {
                iterator.remove();
                // 通知该筛选项已被移除
                EventBusUtils.postSafely(item);
                return true;
            }
        }
        return false;
    }

    /**
     * 通过 classType 删除筛选项
     *
     * @param items 所有的筛选项对象
     * @param classType 筛选项的 class type
     */
    public static void removeByClassType(final List<SearchFilterDeletableItem> items, final String classType) {
        // Every item with the class type is removed and each removal is logged, but no event is
        // posted, unlike a removal by key.
        if (TextUtils.isEmpty(classType)) {
            return;
        }

        // 命中则进行删除
        Iterator<SearchFilterDeletableItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            SearchFilterDeletableItem item = iterator.next();
            if (item == null || !TextUtils.equals(item.classType, classType)) {
                continue;
            }
            iterator.remove();
            AppLogger.log("", "批量重置筛选项: {0}", classType);
        }
    }

    /**
     * 根据选中事件同步筛选项列表：选中时添加或更新对应项，取消选中时移除对应项
     *
     * @param items 所有的筛选项对象
     * @param event 事件
     */
    public static void updateFromCheckEvent(final List<SearchFilterDeletableItem> items, final SearchCheckEventBean event) {
        // Null arguments are ignored.
        if (items == null || event == null) {
            return;
        }

        String name = event.getName();
        String classType = event.getClassType();
        String filterUniqueKey = event.filterUniqueKey;

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(classType) || TextUtils.isEmpty(filterUniqueKey)) {
            AppLogger.log("", "无效的选项: {0}", JsonUtils.toJson(event));
            return;
        }

        if (event.isChecked()) {
            // Find-or-create keeps at most one item per key. An existing item keeps the name and
            // class type it was created with and only receives the newer event.
            SearchFilterDeletableItem item = findDeletableItem(items, filterUniqueKey);
            if (item == null) {
                item = new SearchFilterDeletableItem(name, classType, filterUniqueKey);
                items.add(item);
            }
            item.setCheckEvent(event);
        } else {
            // Unchecking a key that has no item does nothing.
            removeDeletableItem(items, filterUniqueKey);
        }
    }

    /**
     * 根据筛选项对象的选中状态同步筛选项列表：选中时添加或更新对应项，未选中时移除对应项
     *
     * @param items 所有的筛选项对象
     * @param bean  筛选项对象
     */
    public static void updateFromFilterBean(final List<SearchFilterDeletableItem> items, final SearchFilterItemBean bean) {
        // Same path as the check event, but driven by the bean's select flag and the key set by
        // assignFilterUniqueKeys.
        if (items == null || bean == null) {
            return;
        }

        String name = bean.getName();
        String classType = bean.getClass_type();
        String filterUniqueKey = bean.getFilterUniqueKey();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(classType) || TextUtils.isEmpty(filterUniqueKey)) {
            AppLogger.log("", "无效的选项: {0}", JsonUtils.toJson(bean));
            return;
        }

        if (bean.isSelect()) {
            SearchFilterDeletableItem item = findDeletableItem(items, filterUniqueKey);
            if (item == null) {
                item = new SearchFilterDeletableItem(name, classType, filterUniqueKey);
                items.add(item);
            }
            item.setSearchFilterItemBean(bean);
        } else {
            removeDeletableItem(items, filterUniqueKey);
        }
    }

    /**
     * 根据绘制更多里的点击事件同步筛选项列表：选中时添加或更新对应项，取消选中时移除对应项
     *
     * @param items 所有的筛选项对象
     * @param event 事件
     */
    public static void updateFromDrawItemEvent(final List<SearchFilterDeletableItem> items, final FilterItemInfo event) {
        // Same path, with the key taken from the event's filterKey field.
        if (items == null || event == null) {
            return;
        }

        String name = event.getName();
        String classType = event.getClassType();
        String filterUniqueKey = event.filterKey;

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(classType) || TextUtils.isEmpty(filterUniqueKey)) {
            AppLogger.log("", "无效的选项: {0}", JsonUtils.toJson(event));
            return;
        }

        if (event.isChecked()) {
            SearchFilterDeletableItem item = findDeletableItem(items, filterUniqueKey);
            if (item == null) {
                item = new SearchFilterDeletableItem(name, classType, filterUniqueKey);
                items.add(item);
            }
            item.setDrawItemClickEvent(event);
        } else {
            removeDeletableItem(items, filterUniqueKey);
        }
    }

    /**
     * 根据纵向列表里的点击事件同步筛选项列表：选中时添加或更新对应项，取消选中时移除对应项
     *
     * @param items 所有的筛选项对象
     * @param event 事件
     */
    public static void updateFromVerticalItemEvent(final List<SearchFilterDeletableItem> items, final VerticalItemClickEvent event) {
        // Same path for vertical list clicks, also keyed by filterKey, so a click here and a
        // draw-more click with the same key update one shared item.
        if (items == null || event == null) {
            return;
        }

        String name = event.getName();
        String classType = event.getClassType();
        String filterUniqueKey = event.filterKey;

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(classType) || TextUtils.isEmpty(filterUniqueKey)) {
            AppLogger.log("", "无效的选项: {0}", JsonUtils.toJson(event));
            return;
        }

        if (event.isChecked()) {
            SearchFilterDeletableItem item = findDeletableItem(items, filterUniqueKey);
            if (item == null) {
                item = new SearchFilterDeletableItem(name, classType, filterUniqueKey);
                items.add(item);
            }
            item.setVerticalItemClickEvent(event);
        } else {
            removeDeletableItem(items, filterUniqueKey);
        }
    }
}
