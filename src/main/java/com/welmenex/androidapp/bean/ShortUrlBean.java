/*
 * Serializable pair of appUrl and shortUrl strings with no methods.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ShortUrlBean implements Serializable {
    public String appUrl;
    public String shortUrl;
}
