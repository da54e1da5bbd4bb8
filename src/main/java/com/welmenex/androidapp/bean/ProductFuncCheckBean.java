/*
 * Holds a link, a list of ProductFuncCheckItemBean entries and passCount kept as a string.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFuncCheckBean implements Serializable {
    public String link;
    public java.util.List<com.welmenex.androidapp.bean.ProductFuncCheckItemBean> list;
    public String passCount;
}
