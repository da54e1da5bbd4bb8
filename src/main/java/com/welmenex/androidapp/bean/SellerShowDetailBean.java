package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerShowDetailBean implements Serializable {
    public String list;

    public String getList() {
        return list;
    }

    public static class DetailBean implements Serializable {
        public String image;
    }
}
