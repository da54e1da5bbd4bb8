/*
 * Forwards CountDownTimer ticks and the finish callback to a TickListener and skips both when no
 * listener was given. Starting, timing and cancelling come from CountDownTimer.
 */
package com.welmenex.androidapp.utils;

import android.os.CountDownTimer;

/**
 * 倒计时: 每隔 countDownInterval 毫秒回调 listener.onTick(剩余毫秒)，结束时回调 onFinish；listener 可为 null
 */
public class TimeCount extends CountDownTimer {
    private final TickListener listener;

    /**
     * Both values are in milliseconds; e.g. 60000 and 1000 tick about once a second for a minute.
     */
    public TimeCount(long millisInFuture, long countDownInterval, TickListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With a null listener the ticks still run but are dropped.
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
