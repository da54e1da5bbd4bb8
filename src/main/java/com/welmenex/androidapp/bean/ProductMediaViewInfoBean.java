package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductMediaViewInfoBean implements Serializable {
    public String plumCondition;
    public String plumFlawCheck;
    public com.welmenex.androidapp.bean.ProductMediaViewBean topBanner;

    public String getPlumCondition() {
        return plumCondition;
    }

    public String getPlumFlawCheck() {
        return plumFlawCheck;
    }

    public com.welmenex.androidapp.bean.ProductMediaViewBean getTopBanner() {
        return topBanner;
    }
}
