/*
 * Wraps a room status string and derives a living flag from it.
 */
package com.ralsavex.welmenex.module.live.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取直播状态
 */
public class LiveRoomStatusBean {
    String status;

    public String getStatus() {
        return status;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isLiving() {
        // Only the exact text "1" gives true; "0", any other text or null give false.
        return TextUtils.equals("1", status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
