/*
 * Holds an apiUrl, a link and a txt string, each public with a plain getter and no setter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineToHandleItemBtnBean implements Serializable {
    public String apiUrl;
    public String link;
    public String txt;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTxt() {
        return txt;
    }
}
