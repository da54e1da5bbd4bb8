package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFuncCheckItemBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
