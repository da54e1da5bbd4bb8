package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductInfoSellerShowBean implements Serializable {
    private String apiUrl;
    private String imageUrl;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
