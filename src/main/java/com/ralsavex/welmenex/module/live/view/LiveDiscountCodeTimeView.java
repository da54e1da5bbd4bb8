/*
 * Shows a discount-code countdown that ticks once per second, writes the formatted remaining time
 * into `binding.time`, and hides itself when it reaches zero. `setData` builds the tick callback
 * and starts the timer. Each tick stores the remaining time in `remainingMillis`, the one piece of
 * shared state. That value blocks a second `setData` while a countdown runs, lets the countdown
 * resume when the app returns to the foreground, and is what `getTime` reports. While attached,
 * the view listens to `ActivityMonitor`. Going to the background only cancels the timer, while
 * detaching unregisters the view and clears all countdown state.
 */
package com.ralsavex.welmenex.module.live.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.welmenex.module.live.databinding.HblLiveViewLiveDiscountCodeTimeBinding;
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager;
import com.ralsavex.welmenex.module.live.utils.ActivityMonitor;
import com.ralsavex.welmenex.module.live.utils.TimeCountListener;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;
import com.welmenex.androidapp.utils.TimeFormatUtils;

/**
 * 显示折扣码的倒计时控件
 */
public class LiveDiscountCodeTimeView extends LinearLayout {

    HblLiveViewLiveDiscountCodeTimeBinding binding;
    private CountDownTimer countDownTimer; // 倒计时定时器
    private TimeCountListener timerCallback;
    /**
     * Text passed to `setData`; it is returned by `getContent` and handed to the tick listener
     * with each tick.
     */
    private String content;
    //剩余时长ms
    private long remainingMillis;

    public LiveDiscountCodeTimeView(Context context) {
        this(context, null);
    }

    public LiveDiscountCodeTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDiscountCodeTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = HblLiveViewLiveDiscountCodeTimeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Zero or negative times are ignored, so resuming after a finish or a stop does nothing. Any
     * running timer is cancelled first so that only one timer ever drives `timerCallback`, which
     * `setData` must have set before the first call.
     */
    private void startCountDown(long time) {
        if (time <= 0) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new TimeCountTimer(time, 1000, timerCallback);
        countDownTimer.start();
    }

    /**
     * Zeroing `remainingMillis` lets the next `setData` start a new countdown and makes a later
     * foreground resume a no-op. The view's visibility is left unchanged.
     */
    public void stopCountDown() {
        remainingMillis = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * Reports 0 once the view is hidden, for example after `onFinish` has set it `GONE`.
     */
    public long getTime() {
        if (getVisibility() == View.VISIBLE) {
            return remainingMillis;
        } else {
            return 0;
        }
    }

    ActivityMonitor.ActivityCallback topActivityListener = new ActivityMonitor.ActivityCallback() {
        @Override
        public void onBackground(@NonNull Activity activity) {
            super.onBackground(activity);
            // Cancels the timer but keeps `remainingMillis` at the last tick's value. For example,
            // if the app goes to the background with 42000 ms left, a fresh 42000 ms timer starts
            // on return, so time spent in the background is not counted.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

        @Override
        public void onForeground(@NonNull Activity activity) {
            super.onForeground(activity);
            startCountDown(remainingMillis);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        ActivityMonitor.INSTANCE.addTopActivityCallback(topActivityListener);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        ActivityMonitor.INSTANCE.removeTopActivityCallback(topActivityListener);
        // Clears the same state as `stopCountDown` so that a reattached view accepts a new
        // `setData`.
        remainingMillis = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setData(String content, long time, TimeTickListener listener) {
        // `remainingMillis` becomes positive on the first tick and returns to 0 on finish or stop,
        // so calls made in between are dropped along with their content and listener.
        if (remainingMillis > 0) {
            //避免多个倒计时重叠
            return;
        }
        setVisibility(VISIBLE);
        this.content = content;
        // The callback captures this call's `content` and `listener`, so resuming after a
        // background period keeps reporting to them.
        timerCallback = new TimeCountListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                binding.time.setText(TimeFormatUtils.formatCountDown(millisUntilFinished));
                if (listener != null) {
                    listener.onTick(content, millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                // When the countdown ends, the pop reward is requested from the floating-window
                // manager before the view hides itself.
                FloatWindowManager.getInstance().fetchPopReward();
                setVisibility(GONE);
            }
        };
        startCountDown(time);
    }

    public interface TimeTickListener {
        void onTick(String content, long millisUntilFinished);
    }
}
