/*
 * Pairs a command string with a payload of type T; both fields are public.
 */
package com.welmenex.androidapp.bean.im;

/**
 * Function:   通用结构体
 */
public class CommonJson<T> {
    public String cmd;

    public T data;
}
