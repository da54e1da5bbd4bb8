package com.ralsavex.welmenex.module.live.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    /**
     * Default 1000 ms unless a constructor sets it.
     */
    private long intervalMs = 1000;
    private View.OnClickListener origin;
    public interface ThrottleCallback{
        void onThrottled();
    }
    private ThrottleCallback throttleCallback;
    public ThrottledClickListener(View.OnClickListener listener, long intervalMs, ThrottleCallback throttleCallback) {
        this.origin = listener;
        this.throttleCallback = throttleCallback;
        this.intervalMs = intervalMs;
    }

    /**
     *  使用1000ms为间隔
     */
    public ThrottledClickListener(View.OnClickListener listener) {
        this.origin = listener;
    }

    /**
     * 使用自定义毫秒为间隔
     */
    public ThrottledClickListener(View.OnClickListener listener, long mills) {
        this.origin = listener;
        this.intervalMs = mills;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // The first click always passes because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime >= intervalMs) {
            origin.onClick(v);
            // The time is taken after origin runs, so a slow handler extends the window.
            lastClickTime = System.currentTimeMillis();
        }else{
            if(throttleCallback!=null){
                throttleCallback.onThrottled();
            }
        }
        // Tracked for every click, throttled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
