/*
 * Serializable wrapper holding one TabIconBean in icon_v7, returned as is and null when unset.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class TabIconListBean implements Serializable {
    public com.welmenex.androidapp.bean.TabIconBean icon_v7;

    public com.welmenex.androidapp.bean.TabIconBean getIcon_v7() {
        return icon_v7;
    }
}
