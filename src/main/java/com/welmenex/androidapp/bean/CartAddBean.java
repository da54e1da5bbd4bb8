/*
 * Holds one public PromoCodeBean.PopBean field, pop, null until assigned.
 */
package com.welmenex.androidapp.bean;

public class CartAddBean {
    public PromoCodeBean.PopBean pop;
}
