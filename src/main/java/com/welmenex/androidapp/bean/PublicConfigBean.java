package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class PublicConfigBean implements Serializable {
    public SellerIndexInfo sellerIndexInfo;

    public SellerIndexInfo getSellerIndexInfo() {
        return sellerIndexInfo;
    }
}
