/*
 * Pairs a link with a list of ProductFaqItemBean entries, both public fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFaqBean implements Serializable {
    public String link;
    public java.util.List<com.welmenex.androidapp.bean.ProductFaqItemBean> list;
}
