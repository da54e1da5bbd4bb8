/*
 * Wraps a click listener so that a click arriving within a set interval of the last accepted one
 * is dropped, or reported to an optional fast-click callback. Every click, accepted or not, is
 * then passed to the analytics click tracker.
 */
package com.welmenex.androidapp.utils.click;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DebouncedClickListener implements View.OnClickListener {
    //用于记住上次点击的时间戳
    private long lastClickTime = 0;
    //记住点击事件传递的回调
    private View.OnClickListener delegate;
    //节流的时长,默认1秒s
    private long minInterval = 1000;

    /**
     * Optional. When it is null, a rejected click is dropped without notice.
     */
    private FastClickCallback callback;

    public DebouncedClickListener(View.OnClickListener clickListener) {
        this.delegate = clickListener;
    }

    public DebouncedClickListener(View.OnClickListener clickListener, long minInterval) {
        this.delegate = clickListener;
        this.minInterval = minInterval;
    }

    public DebouncedClickListener(View.OnClickListener clickListener, long minInterval, FastClickCallback callback) {
        this.delegate = clickListener;
        this.callback = callback;
        this.minInterval = minInterval;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first click always passes. With the default 1000 ms, a
        // click 400 ms after an accepted one goes to the else branch.
        if (System.currentTimeMillis() - lastClickTime >= minInterval) {
            delegate.onClick(v);
            // Stamped after the delegate returns, so the interval counts from the end of the
            // handled click. If the delegate throws, no stamp is taken.
            lastClickTime = System.currentTimeMillis();
        } else if (callback != null) {
            callback.onFastClick();
        }
        // Runs for rejected clicks too, so the analytics click count can exceed the number of
        // delegated clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface FastClickCallback {
        void onFastClick();
    }
}
