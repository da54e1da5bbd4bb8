package com.welmenex.androidapp.bean;

/**
 * 从正在直播间打开H5页面 点击关闭 直接关闭当前页面
 */
public class EventCloseH5FromLive {
}
