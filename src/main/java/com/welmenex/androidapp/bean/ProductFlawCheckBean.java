package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFlawCheckBean implements Serializable {
    private String passCount;
    private int totalImageCount;
    private String useCount;

    public String getPassCount() {
        return passCount;
    }

    public int getTotalImageCount() {
        return totalImageCount;
    }

    public String getUseCount() {
        return useCount;
    }
}
