package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerBCommend implements Serializable {
    public String allIncome;
    public String commend;
    public String shopImg;
    public String shopName;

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
