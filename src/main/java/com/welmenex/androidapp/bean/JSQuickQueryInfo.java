/*
 * Mutable pair of a query string and a target URL string, both null until their setters run.
 */
package com.welmenex.androidapp.bean;

public class JSQuickQueryInfo {
    private String query, targetUrl;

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
