package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoTagBean implements Serializable {
    private String name;
    private String target_url;

    public String getName() {
        return name;
    }

    public String getTarget_url() {
        return target_url;
    }
}
