/*
 * Serializable holder for one search word entry: display text, url, tag, source, type and a
 * specialword flag, each read through a plain getter. SearchWordBean lists it under keywords,
 * recommend and suggest.
 */
package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchHotBean implements Serializable {
    public String source;
    public String tag;
    public String text;
    public String type;
    public String url;
    public boolean specialword;

    public String getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSpecialword() {
        return specialword;
    }
}
