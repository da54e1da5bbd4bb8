/*
 * Holds one entry of a ranked search list: a search name, a title, a sort value, a heat value,
 * icons and pictures, a target URL and a list of product ids. It implements Serializable, so an
 * entry can be passed around whole, and toString writes out every field as readable text.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

public class SearBangBean implements Serializable{

    private String search_name;
    private String sort_pic_url;
    private String product_pic;
    /**
     * sort and heat_value are strings, not numbers, so any ordering or comparison by them has to
     * parse them first.
     */
    private String sort;
    private String heat_value;
    private String hot_icon;
    private String title;
    private String target_url;
    /**
     * Product ids are kept as strings; the getter hands back this same list.
     */
    private List<String> pids;

    public String getHeat_value() {
        return heat_value;
    }

    public String getHot_icon() {
        return hot_icon;
    }

    public List<String> getPids() {
        return pids;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public String getSearch_name() {
        return search_name;
    }

    public String getSort() {
        return sort;
    }

    public String getSort_pic_url() {
        return sort_pic_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getTitle() {
        return title;
    }

    public void setHeat_value(String heat_value) {
        this.heat_value = heat_value;
    }

    public void setHot_icon(String hot_icon) {
        this.hot_icon = hot_icon;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }

    public void setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSort_pic_url(String sort_pic_url) {
        this.sort_pic_url = sort_pic_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Puts each field's value in single quotes except pids, which uses the list's own
        // toString; a null field appears as 'null'.
        return "SearBangBean{" +
                "title='" + title + '\'' +
                ", product_pic='" + product_pic + '\'' +
                ", sort='" + sort + '\'' +
                ", hot_icon='" + hot_icon + '\'' +
                ", heat_value='" + heat_value + '\'' +
                ", sort_pic_url='" + sort_pic_url + '\'' +
                ", search_name='" + search_name + '\'' +
                ", target_url='" + target_url + '\'' +
                ", pids=" + pids +
                '}';
    }
}
