package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFlawCheckBean implements Serializable {
    public String passCount;
    public int totalImageCount;
    public String useCount;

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
