/*
 * Holds one string, orderid, which stays null until assigned.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CartSettlementBean implements Serializable {
    public String orderid;
}
