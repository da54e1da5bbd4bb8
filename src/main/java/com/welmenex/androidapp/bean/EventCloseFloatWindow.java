package com.welmenex.androidapp.bean;

/**
 * 描述： 关闭浮动窗口
 */
public class EventCloseFloatWindow {
}
