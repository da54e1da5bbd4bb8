/*
 * Serializable flag and URL string, where the URL is the only field with a setter, so callers can
 * replace it.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ServiceInfoBean implements Serializable {
    public boolean tianrun;
    public String url;

    public boolean isTianrun() {
        return tianrun;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
