/*
 * Timer callbacks: onTick receives milliseconds on each tick, and onFinish is called when the
 * timer ends.
 */
package com.welmenex.androidapp.utils;

public interface TickListener {

    /**
     * 定时回调
     */
    void onTick(long ms);

    /**
     * 定时器结束
     */
    void onFinish();
}
