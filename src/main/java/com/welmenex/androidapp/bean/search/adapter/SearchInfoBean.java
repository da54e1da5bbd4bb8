package com.welmenex.androidapp.bean.search.adapter;

import java.io.Serializable;

public class SearchInfoBean implements Serializable {
    public String context;
    public String data;
    public String tag_list;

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
