/*
 * Holds a type and a url string, each with a plain getter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MessageSchemeBean implements Serializable {
    public String type;
    public String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
