/*
 * Serializable result of one search request: products in models, the total in pager, filter groups
 * and slide categories, brand and category lists typed PicSearchFilterBean, regions, brand and
 * series tips, a word-change strategy, live-room data and hint strings. Every field is public and
 * each getter returns it unchanged, with no copy and no default, so a list that was never written
 * stays null and readers must check for that. There are no setters, so values are written through
 * the public fields.
 */
package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchResultBean implements Serializable {
    public PagerBean pager;
    /**
     * Typed by its fully qualified nested name; this is the same BrandTipsBean declared further
     * down in this class.
     */
    public com.welmenex.androidapp.bean.search.SearchResultBean.BrandTipsBean brand_tip;
    public com.welmenex.androidapp.bean.search.SearchChangeWordStrategyBean change_word_strategy;
    public java.util.List<com.welmenex.androidapp.bean.SearchFilterItemChildBean2> filter_slide_cate;
    public java.util.List<com.welmenex.androidapp.bean.SearchFilterItemBean> filters;
    /**
     * Held as a single String, not a list, unlike the other recommendation-like fields here.
     */
    public String guess_you_like;
    public java.util.List<PicSearchFilterBean> image_search_brand_list;
    public java.util.List<PicSearchFilterBean> image_search_cate_list;
    public com.ralsavex.welmenex.module.live.bean.LiveRoomBean live_data;
    public java.util.List<com.welmenex.androidapp.bean.ProductListBean> models;
    public java.util.List<com.welmenex.androidapp.bean.PicSearchRegion> regions;
    public String result_hint_txt;
    public com.welmenex.androidapp.bean.SearchSeriesTipBean series_tip;
    public String sid;
    public String vfm;
    /**
     * A Java boolean field starts false, so a result that never sets it reads as false.
     */
    public boolean price_range;
    public String search;

    public com.welmenex.androidapp.bean.search.SearchResultBean.BrandTipsBean getBrand_tip() {
        return brand_tip;
    }

    public com.welmenex.androidapp.bean.search.SearchChangeWordStrategyBean getChange_word_strategy() {
        return change_word_strategy;
    }

    public java.util.List<com.welmenex.androidapp.bean.SearchFilterItemChildBean2> getFilter_slide_cate() {
        return filter_slide_cate;
    }

    public java.util.List<com.welmenex.androidapp.bean.SearchFilterItemBean> getFilters() {
        return filters;
    }

    public String getGuess_you_like() {
        return guess_you_like;
    }

    public java.util.List<PicSearchFilterBean> getImage_search_brand_list() {
        return image_search_brand_list;
    }

    public java.util.List<PicSearchFilterBean> getImage_search_cate_list() {
        return image_search_cate_list;
    }

    public com.ralsavex.welmenex.module.live.bean.LiveRoomBean getLive_data() {
        return live_data;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductListBean> getModels() {
        return models;
    }

    public java.util.List<com.welmenex.androidapp.bean.PicSearchRegion> getRegions() {
        return regions;
    }

    public String getResult_hint_txt() {
        return result_hint_txt;
    }

    public com.welmenex.androidapp.bean.SearchSeriesTipBean getSeries_tip() {
        return series_tip;
    }

    public String getSid() {
        return sid;
    }

    public String getVfm() {
        return vfm;
    }

    public boolean isPrice_range() {
        return price_range;
    }

    public PagerBean getPager() {
        return pager;
    }

    /**
     * Carries only the total count, which reads 0 if it was never written.
     */
    public static class PagerBean implements Serializable {
        public int total;

        public int getTotal() {
            return total;
        }
    }

    /**
     * firstLevelCatIds is one String, not a list, so splitting several ids out of it is left to
     * the code that reads it.
     */
    public static class BrandTipsBean implements Serializable {
        public String firstLevelCatIds;
        public String id;

        public String getFirstLevelCatIds() {
            return firstLevelCatIds;
        }

        public String getId() {
            return id;
        }
    }

    public static class FiltersBean implements Serializable {
    }

    public static class RecommendBean implements Serializable {
        public String search;
    }
}
