package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFuncCheckBean implements Serializable {
    public String link;
    public String list;
    public String passCount;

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
