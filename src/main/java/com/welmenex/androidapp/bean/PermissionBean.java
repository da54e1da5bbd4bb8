package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class PermissionBean implements Serializable {
    private String describe;
    private String name;
    private String value;

    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
