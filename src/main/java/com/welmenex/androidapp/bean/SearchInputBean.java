package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchInputBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
