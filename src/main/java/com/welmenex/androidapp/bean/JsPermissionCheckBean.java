/*
 * Wraps a list of permission entries; the list is null until setData assigns one.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class JsPermissionCheckBean {

    private List<PermissionBean> data;


    public List<PermissionBean> getData() {
        return data;
    }

    public void setData(List<PermissionBean> data) {
        this.data = data;
    }
}
