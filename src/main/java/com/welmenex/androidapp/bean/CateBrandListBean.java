/*
 * Holds hot brands and a map from index key to brand items, and regroups that map into a list of
 * CateBrandBean entries on request.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CateBrandListBean extends Base_Bean {

    private ArrayList<CateGoryBean.DatasBean.ItemsBean> hot_brands;
    private Map<String,List<CateBrandItemBean>> category_list;

    public ArrayList<CateGoryBean.DatasBean.ItemsBean> getHot_brands() {
        return hot_brands;
    }

    public void setHot_brands(ArrayList<CateGoryBean.DatasBean.ItemsBean> hot_brands) {
        this.hot_brands = hot_brands;
    }

    public Map<String, List<CateBrandItemBean>> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(Map<String, List<CateBrandItemBean>> category_list) {
        this.category_list = category_list;
    }

    /**
     * Builds a new list on each call, with one CateBrandBean per map key that shares the map's
     * item list by reference. The order follows the map's key iteration. An empty map gives an
     * empty list, and a null category_list throws NullPointerException.
     */
    public List<CateBrandBean> getCateBrandBeans() {
        List<CateBrandBean> cateBrandBeans = new ArrayList<>();
        Set<String> strings = category_list.keySet();
        for (String index : strings) {
            CateBrandBean brandBean = new CateBrandBean();
            brandBean.setIndex(index);
            brandBean.setItemList(category_list.get(index));
            cateBrandBeans.add(brandBean);
        }
        return cateBrandBeans;
    }
}
