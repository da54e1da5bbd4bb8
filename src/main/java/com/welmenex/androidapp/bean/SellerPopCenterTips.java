/*
 * Serializable wrapper around one nested PopInfo with info and type strings. Callers go through
 * getPop_info before reading either string and must handle a null PopInfo when the field was never
 * set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerPopCenterTips implements Serializable {
    public com.welmenex.androidapp.bean.SellerPopCenterTips.PopInfo pop_info;

    public com.welmenex.androidapp.bean.SellerPopCenterTips.PopInfo getPop_info() {
        return pop_info;
    }

    public static class PopInfo implements Serializable {
        public String info;
        public String type;

        public String getInfo() {
            return info;
        }

        public String getType() {
            return type;
        }
    }
}
