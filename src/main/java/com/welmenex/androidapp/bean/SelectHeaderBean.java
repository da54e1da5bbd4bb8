package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SelectHeaderBean implements Serializable {
    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
