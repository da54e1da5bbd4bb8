package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchHotBean implements Serializable {
    private String source;
    private String tag;
    private String text;
    private String type;
    private String url;
    private boolean specialword;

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
