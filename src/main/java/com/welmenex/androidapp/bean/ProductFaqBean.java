package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFaqBean implements Serializable {
    public String link;
    public String list;

    public String getLink() {
        return link;
    }

    public String getList() {
        return list;
    }
}
