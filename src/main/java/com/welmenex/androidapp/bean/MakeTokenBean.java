package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MakeTokenBean implements Serializable {
    public String setImei;
    public String model;

    public void setModel(String model) {
        this.model = model;
    }
}
