package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoOrderIdBean implements Serializable {
    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
