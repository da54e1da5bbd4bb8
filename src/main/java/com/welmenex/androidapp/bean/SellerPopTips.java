package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerPopTips implements Serializable {
    public String tip;

    public String getTip() {
        return tip;
    }
}
