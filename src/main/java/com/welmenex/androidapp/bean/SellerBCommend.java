package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerBCommend implements Serializable {
    private String allIncome;
    private String commend;
    private String shopImg;
    private String shopName;

    public String getAllIncome() {
        return allIncome;
    }

    public String getCommend() {
        return commend;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getShopName() {
        return shopName;
    }
}
