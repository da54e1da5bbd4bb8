/*
 * Holds the user's chosen filter values for each search key and turns them, together with the
 * plain request parameters, into the product-list request URL. updateSelected adds or drops one
 * value in the shared selectedFilters map, and isSelected reads it back. The restore and sync
 * methods walk the filter bean trees and set checked flags and summary note lists from that map.
 * updateReportCache keeps a parallel list of report beans for each key in a map the caller owns.
 * Selections must be recorded before buildProductListUrl, restoreFilterState or syncInitFilters
 * are called, because all three read only the current map.
 */
package com.welmenex.androidapp.search.filter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.bean.SearchReportCacheBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据筛选、排序区的选择获取url,简化产品列表url拼接
 */
public class SearchFilterHelper {
    //综合排序
    public static final String SORT_DEFAULT = "default";
    //价格排序
    public static final String SORT_SALE_PRICE = "sale_price";
    //最新上架
    public static final String SORT_NEW_FIRST = "new_first";


    /**
     * 包含有param参数的筛选项集合
     */
    private final Map<String, List<String>> selectedFilters = new HashMap<>();

    /**
     * @clearSelected 清空所有选中项
     * */
    public void clearSelected() {
        // Drops every value that buildProductListUrl and the restore methods would read, so the
        // next URL carries no filter parameters.
        selectedFilters.clear();
    }

    /**
     * 移除指定key的选中项
     * */
    public void removeSelected(String f_searchKey) {
        // Removes all values of one key at once; a key that is not present is a no-op.
        selectedFilters.remove(f_searchKey);
    }


    /**
     * 请求API的url拼接
     */
    public String buildProductListUrl(Map<String, String> map, String trackId, String reportJson) {
        StringBuilder sb = new StringBuilder();
        Map<String, String[]> filterParamMap = new ArrayMap<>();

        // Example: with map {q=bag}, trackId t1, empty reportJson and selected color=[red, blue],
        // the result is
        // host/product/union-list-v3?track_id=t1&q=bag&color[]=red&color[]=blue&source_from=search_page&theme=…
        // Each pair ends with '&', so the fixed source_from and theme pairs close the query
        // without a trailing separator.
        sb.append(AppEnvManager.getInstance().getApiHost()).append("/product/union-list-v3?");
        if (!TextUtils.isEmpty(trackId)) {
            sb.append("track_id=").append(trackId).append("&");
        }
        if (!TextUtils.isEmpty(reportJson)) {
            sb.append("uListParams=").append(reportJson).append("&");
        }
        /**组装普通参数
         */
        for (String openParamKey : map.keySet()) {
            // Keys and values of the plain parameters are percent-encoded with Uri.encode, and
            // their order follows the passed map's iteration order.
            sb.append(Uri.encode(openParamKey))
                    .append("=")
                    .append(Uri.encode(map.get(openParamKey)))
                    .append("&");
        }
        /**
         * 组装筛选、排序内的参数
         */
        for (String key : selectedFilters.keySet()) {
            List<String> leafList = selectedFilters.get(key);
            if (leafList != null) {
                filterParamMap.put(key + "[]", leafList.toArray(new String[leafList.size()]));
                // Each selected value becomes its own key[]=value pair, so several values of one
                // key form an array parameter. The order between keys follows HashMap iteration
                // and is not fixed.
                for (String leaf : leafList) {
                    sb.append(key).append("[]=").append(leaf).append("&");
                }
            }
        }
        sb.append("source_from=search_page")
                .append("&theme=综合排序,价格,最新上架,筛选");

        return sb.toString();
    }



    //region 获取选择的参数
    public Map<String, List<String>> getSelectedFilters() {
        return selectedFilters;
    }

    /**
     * True only when the key has a list and that list holds the value; an unknown key gives false.
     */
    public boolean isSelected(String key, String value) {
        List<String> menuParams = selectedFilters.get(key);
        return menuParams != null && menuParams.contains(value);
    }
    public boolean isParamEqual(ArrayMap<String, String> paramsMap, String key, String value) {
        // An empty key or value never matches. Otherwise the value stored in paramsMap for the key
        // must equal value exactly.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)){
            return false;
        }
        return TextUtils.equals(paramsMap.get(key), value);

    }

    /**
     * 恢复筛选功能的选中状态
     */
    public void restoreFilterState(List<SearchFilterItemBean> filters, List<SearchFilterItemChildBean2> photoFilters, ArrayMap<String, String> singleParams) {
        // With no filters the method returns before the photo filters are reached as well.
        if (CollectionUtils.isListEmpty(filters)) return;

        for (SearchFilterItemBean filter : filters) {
            // Single-select filters are matched against singleParams, not selectedFilters. For a
            // service filter each child is checked on its own. For any other type, the whole
            // filter is marked selected when its first child's key and value are present.
            if (filter.isIs_single()){
                if (TextUtils.equals(filter.getClass_type(), "service") && !CollectionUtils.isListEmpty(filter.getChild())){
                    for (SearchFilterItemChildBean1 filterItemChildBean1 : filter.getChild()) {
                        filterItemChildBean1.setChecked(isParamEqual(singleParams, filterItemChildBean1.getF_searchkey(), filterItemChildBean1.getValue()));
                    }
                }else {
                    SearchFilterItemChildBean1 listItem = CollectionUtils.getListItem(filter.getChild(), 0, null);
                    if (listItem != null) {
                        filter.setSelect(isParamEqual(singleParams, listItem.getF_searchkey(), listItem.getValue()));
                    }
                }
                continue;
            }
            if (CollectionUtils.isListEmpty(filter.getChild())) continue;

            for (SearchFilterItemChildBean1 category : filter.getChild()) {
                //第二级
                if (!CollectionUtils.isListEmpty(category.getChild())) {
                    for (SearchFilterItemChildBean2 leaf : category.getChild()) {
                        boolean isSelected = isSelected(leaf.getF_searchkey(), leaf.getValue());
                        //先一致性检查，在数据回显。
                        category.getListItemNote().remove(leaf.getName());
                        category.getListItemNote().remove(leaf.getValue());
                        filter.getListNote().remove(leaf.getName());
                        filter.getListNote().remove(leaf.getValue());
                        // Checked flags are only turned on here; a leaf that is not selected keeps
                        // whatever flag it already had.
                        if (isSelected) {
                            leaf.setChecked(true);
                            category.setChecked(true);
                            category.getListItemNote().add(leaf.getName());
                            filter.getListNote().add(leaf.getName());
                        }
                    }
                } else {
                    boolean isSelected = isSelected(category.getF_searchkey(), category.getValue());
                    //先一致性检查，在数据回显。
                    filter.getListNote().remove(category.getName());
                    filter.getListNote().remove(category.getValue());
                    if (isSelected) {
                        category.setChecked(true);
                        filter.getListNote().add(category.getName());
                    }
                }
            }
        }
        // Photo filters only have their checked flag set when their key and value are selected;
        // none is cleared.
        if (CollectionUtils.isListEmpty(photoFilters)) return;

        for (SearchFilterItemChildBean2 searchFilterItemChildBean2 : photoFilters) {
            if (isSelected(searchFilterItemChildBean2.getF_searchkey(), searchFilterItemChildBean2.getValue())) {
                searchFilterItemChildBean2.setChecked(true);
            }
        }

    }


    /**
     * 恢复图片搜索功能的选中状态
     */
    public void restorePhotoFilterState(List<SearchFilterItemChildBean2> list) {
        // Applies the same rule as the photo part of restoreFilterState, but without needing the
        // main filter list.
        if (CollectionUtils.isListEmpty(list)) return;
        for (SearchFilterItemChildBean2 searchFilterItemChildBean2 : list) {
            if (isSelected(searchFilterItemChildBean2.getF_searchkey(), searchFilterItemChildBean2.getValue())) {
                searchFilterItemChildBean2.setChecked(true);
            }
        }

    }




    /**
     * 根据选择的状态变更当前筛选项的param参数列表
     */
    public void updateSelected(String f_searchKey, String value, boolean checked) {
        // Example: key color, value red, checked true and no list yet gives color=[red].
        // Unchecking red later leaves an empty list, so the key is removed and neither isSelected
        // nor the URL sees it.
        List<String> menuParams = selectedFilters.get(f_searchKey);
        if (menuParams == null) {
            menuParams = new ArrayList<>();
        }

        // Removing before adding keeps each value at most once, so checking the same value twice
        // still gives one entry, moved to the end.
        menuParams.remove(value);

        if (checked) {
            menuParams.add(value);
        }
        // Empty lists are never stored, so a key present in the map always has at least one
        // selected value.
        if (menuParams.size() > 0){
            selectedFilters.put(f_searchKey, menuParams);
        }else {
            selectedFilters.remove(f_searchKey);
        }
    }




    public void updateReportCache(Map<String, List<SearchReportCacheBean>> reportMap, String f_searchKey, String name, String value, String fatherName, boolean checked) {
        List<SearchReportCacheBean> reportCacheBeans = reportMap.get(f_searchKey);
        if (reportCacheBeans == null) {
            reportCacheBeans = new ArrayList<>();
        }
        // 移除当前value
        if (!CollectionUtils.isListEmpty(reportCacheBeans)) {
            // Only the first bean with an equal value is removed. The loop breaks right after
            // removal because going on with a for-each over the list just changed would throw
            // ConcurrentModificationException.
            for (SearchReportCacheBean searchReportCacheBean : reportCacheBeans) {
                if (TextUtils.equals(searchReportCacheBean.getValue(), value)){
                    reportCacheBeans.remove(searchReportCacheBean);
                    break;
                }
            }
        }
        if (checked) {
            // A checked value is added back as a fresh bean at the end, carrying its name and
            // parent name.
            SearchReportCacheBean reportCacheBean = new SearchReportCacheBean(f_searchKey, name, value, fatherName);
            reportCacheBeans.add(reportCacheBean);
        }
        // As in updateSelected, an emptied list is removed from reportMap rather than kept.
        if (reportCacheBeans.size() > 0){
            reportMap.put(f_searchKey, reportCacheBeans);
        }else {
            reportMap.remove(f_searchKey);
        }
    }


    /**
     * 同步数据
     * */
    public void syncInitFilters(List<SearchFilterItemBean> initFilters, List<SearchFilterItemBean> filters) {
        // Nothing happens if either list is empty.
        if (CollectionUtils.isListEmpty(initFilters) || CollectionUtils.isListEmpty(filters)) return;
        for (SearchFilterItemBean itemBean : initFilters) {
            for (SearchFilterItemBean filterItem : filters) {
                // Only size and material entries are synced: the first entry in filters with the
                // same class type gives its child list to the initFilters entry.
                if (  TextUtils.equals(itemBean.getClass_type(), filterItem.getClass_type())
                        && (TextUtils.equals(itemBean.getClass_type(), "size") || TextUtils.equals(itemBean.getClass_type(), "material"))) {
                    itemBean.setChild(filterItem.getChild());
                    break;
                }
            }
        }
        // This pass rebuilds notes and checked flags for those same types from selectedFilters, as
        // restoreFilterState does for multi-select filters, except that a category with leaves is
        // not itself marked checked.
        for (SearchFilterItemBean filterBean : initFilters) {
            if (!TextUtils.equals(filterBean.getClass_type(), "size") && !TextUtils.equals(filterBean.getClass_type(), "material")) continue;
            if (CollectionUtils.isListEmpty(filterBean.getChild())) continue;

            for (SearchFilterItemChildBean1 category : filterBean.getChild()) {
                //第二级
                if (!CollectionUtils.isListEmpty(category.getChild())) {
                    for (SearchFilterItemChildBean2 leaf : category.getChild()) {
                        boolean isSelected = isSelected(leaf.getF_searchkey(), leaf.getValue());
                        //先一致性检查，在数据回显。
                        filterBean.getListNote().remove(leaf.getName());
                        filterBean.getListNote().remove(leaf.getValue());
                        category.getListItemNote().remove(leaf.getName());
                        category.getListItemNote().remove(leaf.getValue());
                        if (isSelected) {
                            leaf.setChecked(true);
                            filterBean.getListNote().add(leaf.getName());
                            category.getListItemNote().add(leaf.getName());
                        }
                    }
                } else {
                    boolean isSelected = isSelected(category.getF_searchkey(), category.getValue());
                    //先一致性检查，在数据回显。
                    filterBean.getListNote().remove(category.getName());
                    filterBean.getListNote().remove(category.getValue());
                    if (isSelected) {
                        category.setChecked(true);
                        filterBean.getListNote().add(category.getName());
                    }
                }
            }
        }

    }


}
