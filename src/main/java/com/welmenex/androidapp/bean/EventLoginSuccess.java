/*
 * Field-less event; its type is the whole message, so there is no data on it to read.
 */
package com.welmenex.androidapp.bean;

/**
 * 登陆成功之后数据更新
 */
public class EventLoginSuccess {
    public EventLoginSuccess() {
    }
}
