/*
 * Pairs an Android Context with a list of ProductInfoBean in the search adapter package; both are
 * public fields read back through getters.
 */
package com.welmenex.androidapp.bean.search.adapter;

import android.content.Context;

import com.welmenex.androidapp.bean.ProductInfoBean;

import java.io.Serializable;
import java.util.List;

public class SearchInfoBean implements Serializable {
    public Context context;
    public List<ProductInfoBean> data;

    public Context getContext() {
        return context;
    }

    public List<ProductInfoBean> getData() {
        return data;
    }
}
