/*
 * Wraps a room status string and reports living only when that string is exactly "1".
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveroomStatusBean {

    @SuppressWarnings("WeakerAccess")
    String status;

    public String getStatus() {
        return status;
    }

    @JSONField(serialize = false,deserialize = false)
    public boolean isLiving() {
        // TextUtils.equals handles null, so a missing status gives false rather than an exception;
        // "01" or " 1" also give false.
        return TextUtils.equals("1", status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
