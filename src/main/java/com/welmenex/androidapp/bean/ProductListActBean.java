package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductListActBean implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
