package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFuncCheckBean implements Serializable {
    private String link;
    private String list;
    private String passCount;

    public String getLink() {
        return link;
    }

    public String getList() {
        return list;
    }

    public String getPassCount() {
        return passCount;
    }
}
