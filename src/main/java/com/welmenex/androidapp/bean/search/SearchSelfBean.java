/*
 * Serializable search entry with only text, url and the specialword flag; SearchWordBean lists
 * these under selfV2.
 */
package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchSelfBean implements Serializable {
    public String text;
    public String url;
    public boolean specialword;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSpecialword() {
        return specialword;
    }
}
