/*
 * Groups three separate media viewer data sets, one each for the top banner, the condition view
 * and the flaw check; any of them may be null when absent.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductMediaViewInfoBean implements Serializable {
    public com.welmenex.androidapp.bean.ProductMediaViewBean plumCondition;
    public com.welmenex.androidapp.bean.ProductMediaViewBean plumFlawCheck;
    public com.welmenex.androidapp.bean.ProductMediaViewBean topBanner;

    public com.welmenex.androidapp.bean.ProductMediaViewBean getPlumCondition() {
        return plumCondition;
    }

    public com.welmenex.androidapp.bean.ProductMediaViewBean getPlumFlawCheck() {
        return plumFlawCheck;
    }

    public com.welmenex.androidapp.bean.ProductMediaViewBean getTopBanner() {
        return topBanner;
    }
}
