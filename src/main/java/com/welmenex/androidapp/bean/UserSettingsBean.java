package com.welmenex.androidapp.bean;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

public class UserSettingsBean implements Serializable {
    public String key;
    public String env;
    public String navs;
    public String selected;
    public boolean value;
    public String version;

    public String getNavs() {
        return navs;
    }

    public String getSelected() {
        return selected;
    }

    public boolean getValue() {
        return value;
    }

    public String getVersion() {
        return version;
    }

    /** 推荐开关被打开 */
    public boolean isRecommend() {
        return "recommend".equals(key) && value;
    }

    /** 通知订阅方（首页、推荐标题）设置已变更 */
    public void postEvent() {
        EventBus.getDefault().post(this);
    }
}
