/*
 * Holds a shortUrl and an appUrl string, each with a plain getter and no setter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductInfoAsyncBean implements Serializable {
    public String shortUrl;
    public String appUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
