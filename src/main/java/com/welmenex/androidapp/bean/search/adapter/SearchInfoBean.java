package com.welmenex.androidapp.bean.search.adapter;

import java.io.Serializable;

public class SearchInfoBean implements Serializable {
    private String context;
    private String data;
    private String tag_list;

    public String getContext() {
        return context;
    }

    public String getData() {
        return data;
    }

    public String getTag_list() {
        return tag_list;
    }
}
