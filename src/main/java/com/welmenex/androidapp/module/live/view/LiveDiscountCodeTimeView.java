/*
 * Shows a discount-code countdown that runs only while the app is in the foreground. setData makes
 * the view visible and builds a listener. Each tick the listener stores the remaining time in
 * remainingTime, updates the time text and forwards the tick with the content; it then starts a
 * TimeCount with a step of 1000. The activity callback is registered only while the view is
 * attached: it cancels the timer on background and restarts it from remainingTime on foreground.
 * On finish the view hides itself and asks FloatWindowManager for a pop reward, and detaching
 * clears remainingTime and the timer so a later setData can start again.
 */
package com.welmenex.androidapp.module.live.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.ViewLiveDiscountCodeTimeBinding;
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager;
import com.ralsavex.welmenex.module.live.utils.ActivityMonitor;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.TimeFormatUtils;

/**
 * 优惠码倒计时
 */
public class LiveDiscountCodeTimeView extends LinearLayout {
    ViewLiveDiscountCodeTimeBinding binding;
    private com.welmenex.androidapp.utils.TickListener countdownListener;
    private TimeCount timer;
    /**
     * Last tick value. Above zero it means a countdown is in progress, which makes setData ignore
     * new data, and it is the point a foreground restart resumes from.
     */
    private long remainingTime;

    private String content;

    ActivityMonitor.ActivityCallback activityCallback = new ActivityMonitor.ActivityCallback() {
        @Override
        public void onBackground(@NonNull Activity topActivity) {
            super.onBackground(topActivity);
            // remainingTime is kept here, so onForeground resumes from the last tick rather than
            // from the original length.
            if (timer != null) timer.cancel();
        }

        @Override
        public void onForeground(@NonNull Activity topActivity) {
            super.onForeground(topActivity);
            // Does nothing when no countdown ran or it already finished, because startCountdown
            // returns for values of zero or below.
            startCountdown(remainingTime);
        }
    };

    public LiveDiscountCodeTimeView(Context context) {
        this(context, null);
    }

    public LiveDiscountCodeTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDiscountCodeTimeView(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.view_live_discount_code_time, this, true);
    }

    /**
     * The earlier timer is cancelled first, so a restart does not leave a second timer feeding the
     * same listener.
     */
    private void startCountdown(long timeLimit) {
        if (timeLimit <= 0) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new TimeCount(timeLimit, 1000, countdownListener);
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * Reports zero once the countdown has finished, since onFinish hides the view.
     */
    public long getTime() {
        if (getVisibility() == VISIBLE) {
            return remainingTime;
        }
        return 0L;
    }

    @Override
    protected void onAttachedToWindow() {
        ActivityMonitor.INSTANCE.addTopActivityCallback(activityCallback);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        ActivityMonitor.INSTANCE.removeTopActivityCallback(activityCallback);
        // Reset so that a later setData on a reattached view is not rejected by its remainingTime
        // guard.
        remainingTime = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setData(final String content, long time, final TickListener listener) {
        // While a countdown is running, new content and time are ignored; the current countdown
        // must finish, or the view be detached, first.
        if (remainingTime > 0) return;
        setVisibility(VISIBLE);
        this.content = content;
        countdownListener = new com.welmenex.androidapp.utils.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stored before anything else so getTime and a foreground restart see the latest
                // value.
                remainingTime = millisUntilFinished;
                binding.timeText.setText(TimeFormatUtils.formatCountdown(millisUntilFinished));
                if (listener != null)
                    listener.onTick(content, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remainingTime = 0;
                FloatWindowManager.getInstance().fetchPopReward();
                setVisibility(GONE);
            }
        };
        startCountdown(time);
    }

    public interface TickListener {
        void onTick(String content, long millisUntilFinished);
    }
}
