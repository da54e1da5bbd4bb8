/*
 * Shows a coupon countdown that ticks down once per second on the main thread. setData turns an
 * end time in epoch milliseconds into whole seconds left, and bindCountdown then renders it and
 * schedules the next tick. Each tick re-enters bindCountdown with one second less, through
 * timerHandler. mRemainingSeconds is the only state shared between the ticks. Detaching from the
 * window drops every pending tick, and nothing restarts the countdown until setData is called
 * again.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.LeftTime;
import com.welmenex.androidapp.databinding.ViewJsPopupCouponCounterBinding;

/**
 * 商品详情 - 优惠券倒计时
 * <p>
 * {@link com.welmenex.androidapp.databinding.ViewJsPopupCouponCounterBinding}
 * <pre>{@code
 * val view = JsPopupCouponCounterView(this)
 * view.setData(System.currentTimeMillis() + 60_000)
 * }</pre>
 */
public final class JsPopupCouponCounterView extends FrameLayout {

    private final ViewJsPopupCouponCounterBinding binding;
    /**
     * Seconds currently shown. Each handler tick reads it and renders one less.
     */
    private long mRemainingSeconds;

    /**
     * Negative input stops the chain. When the count reaches 0 the view shows 0 and schedules one
     * more tick, which arrives as -1 and returns here without rescheduling.
     */
    private void bindCountdown(long leftSeconds) {
        if (leftSeconds < 0) return;
        mRemainingSeconds = leftSeconds;
        var leftTime = buildLeftTime(leftSeconds * 1000);
        binding.tvCounter.setText(leftTime.getPrefixHMS());
        // Message code 100 is the one setData removes, so only one tick chain runs at a time.
        timerHandler.sendEmptyMessageDelayed(100, 1000);
    }

    @NonNull
    private LeftTime buildLeftTime(Long mills) {
        // Works in whole seconds. A value of zero or less leaves the LeftTime at its defaults.
        var time = mills / 1000;
        var leftTime = new LeftTime();
        if (time <= 0) {
            return leftTime;
        }

        // Example with 3725 s: hours 3725/3600 = 1, minutes (3725%3600)/60 = 125/60 = 2, seconds
        // 3725%60 = 5. Hours are not capped, so 90000 s gives 25 hours.
        var hours = time / 3600;
        leftTime.setHours(hours);

        var minutes = time % 3600 / 60;
        leftTime.setMinutes(minutes);

        var seconds = time % 60;
        leftTime.setSeconds(seconds);
        return leftTime;
    }

    /**
     * Bound to the main looper, so each tick updates the TextView on the UI thread whichever
     * thread built the view.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            bindCountdown(mRemainingSeconds - 1);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null clears every message and callback, which stops the countdown chain.
        timerHandler.removeCallbacksAndMessages(null);
    }

    public JsPopupCouponCounterView(@NonNull Context context) {
        this(context, null);
    }

    public JsPopupCouponCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JsPopupCouponCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewJsPopupCouponCounterBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
    }

    public void setData(final long tipsEndMills) {
        // Cancels a tick still pending from an earlier call, so two chains never count down
        // together.
        timerHandler.removeMessages(100);
        var mills = tipsEndMills - System.currentTimeMillis();
        // Integer division drops the partial second: 60999 ms left shows 60. An end time in the
        // past is clamped to 0.
        bindCountdown(Math.max(0, mills / 1000));
    }
}
