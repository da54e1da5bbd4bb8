package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductInfoSellerShowBean implements Serializable {
    public String apiUrl;
    public String imageUrl;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
