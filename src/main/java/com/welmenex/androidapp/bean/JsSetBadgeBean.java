/*
 * Public badge count field; nothing here enforces the documented 1-99 range.
 */
package com.welmenex.androidapp.bean;

/**
 * App在前台运行，收到通知能在桌面图标上显示角标
 */
public class JsSetBadgeBean {

    public int badgeCount; //角标数量：1-99
}
