package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchSelfBean implements Serializable {
    private String text;
    private String url;
    private boolean specialword;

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
