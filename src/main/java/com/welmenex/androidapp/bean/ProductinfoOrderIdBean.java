/*
 * Holds one order id as a string, null when absent.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoOrderIdBean implements Serializable {
    public String orderid;

    public String getOrderid() {
        return orderid;
    }
}
