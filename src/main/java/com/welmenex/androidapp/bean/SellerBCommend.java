/*
 * Serializable holder of four public string fields with no methods, so callers read the fields
 * directly.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerBCommend implements Serializable {
    public String allIncome;
    public String commend;
    public String shopImg;
    public String shopName;
}
