/*
 * Serializable key and boolean value that can post itself on the default EventBus.
 */
package com.welmenex.androidapp.bean;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public class UserSettingsBean implements Serializable {
    public String key;
    public boolean value;

    public boolean getValue() {
        return value;
    }

    /** 推荐开关被打开 */
    public boolean isRecommend() {
        // A null key gives false, since equals is called on the literal.
        return "recommend".equals(key) && value;
    }

    /** 通知订阅方（首页、推荐标题）设置已变更 */
    public void postEvent() {
        EventBus.getDefault().post(this);
    }
}
