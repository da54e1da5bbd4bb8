package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventSetSearchKeyword implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
