/*
 * Serializable set of six public string fields, of which only url and apiUrl have getters.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerBExpButtonsTips implements Serializable {
    /**
     * height and width are strings, so any size has to be parsed before use.
     */
    public String height;
    public String img;
    public String text;
    public String width;
    public String url;
    public String apiUrl;

    public String getUrl() {
        return url;
    }

    public String getApiUrl() {
        return apiUrl;
    }
}
