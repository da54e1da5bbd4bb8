/*
 * Plain holder for a series search tip: id, name, url, total count, header image and first-level
 * category ids. Each is a string with a plain getter and setter, and there is no other logic.
 */
package com.welmenex.androidapp.bean;

public class SearchSeriesTipBean {

    private String id;
    private String name;
    private String url;
    /**
     * Kept as a String, so callers have to parse it before using it as a number.
     */
    private String totalCount;
    private String page_header_img;
    /**
     * A single String rather than a list; any splitting into separate ids is left to the caller.
     */
    private String firstLevelCatIds;

    public String getFirstLevelCatIds() {
        return firstLevelCatIds;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPage_header_img() {
        return page_header_img;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getUrl() {
        return url;
    }

    public void setFirstLevelCatIds(String firstLevelCatIds) {
        this.firstLevelCatIds = firstLevelCatIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_header_img(String page_header_img) {
        this.page_header_img = page_header_img;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
