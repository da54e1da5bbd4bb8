package com.ralsavex.module.coreutils.interf;

/**
 * 回调接口
 */
public interface Callback2<T> {
    /**
     * 回调方法
     *
     * @param data 回调结果
     */
    void onResult(T data);
}
