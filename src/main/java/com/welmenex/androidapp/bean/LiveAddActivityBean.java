/*
 * Carries one public numeric serial, zero until assigned.
 */
package com.welmenex.androidapp.bean;

public class LiveAddActivityBean {
    public long serial;
}
