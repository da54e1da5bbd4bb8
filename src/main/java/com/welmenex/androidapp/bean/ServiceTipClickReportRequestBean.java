/*
 * Immutable request body carrying one pid value, fixed at construction through the final field.
 */
package com.welmenex.androidapp.bean;

public class ServiceTipClickReportRequestBean {
    public final long pid;

    public ServiceTipClickReportRequestBean(long pid) {
        this.pid = pid;
    }
}
