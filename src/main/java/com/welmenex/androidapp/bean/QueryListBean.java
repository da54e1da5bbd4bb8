/*
 * Pairs a search query string with the URL it leads to; SearchDataBean keeps a list of these in
 * its queryList.
 */
package com.welmenex.androidapp.bean;

public class QueryListBean {

    private String query;
    private String targetUrl;

    public String getQuery() {
        return query;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
