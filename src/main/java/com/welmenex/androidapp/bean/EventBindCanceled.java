/*
 * Immutable event recording which binding page was left and how, as a Page and Scene pair created
 * through create().
 */
package com.welmenex.androidapp.bean;

public final class EventBindCanceled {
    public final Page page;
    public final Scene scene;

    private EventBindCanceled(Page page, Scene scene) {
        this.page = page;
        this.scene = scene;
    }

    public static EventBindCanceled create(Page page, Scene scene) {
        return new EventBindCanceled(page, scene);
    }

    public enum Page {
        AUTH_BIND,  // 授权登录页
        PHONE_BIND, // 手机绑定页
    }

    public enum Scene {
        LAUNCH_FAILED, // 接口返回错误，页面打不开
        CLICK_CLOSED, // 点击不绑定返回
        BACK_PRESSED // 按下返回键返回
    }
}
