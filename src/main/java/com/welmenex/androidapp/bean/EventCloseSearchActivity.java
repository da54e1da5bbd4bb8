package com.welmenex.androidapp.bean;

/**
 * 关闭搜索界面的事件
 */
public class EventCloseSearchActivity {
}
