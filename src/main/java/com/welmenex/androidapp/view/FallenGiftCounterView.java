/*
 * Shows a countdown of hours, minutes and seconds for a PromoCodeBean.PopBean. setData rereads
 * getLeftSeconds from the bean, splits it into time parts, and schedules a main-looper message one
 * second later that calls setData again with the stored bean. When the value is zero or less, it
 * stops rescheduling and runs the completion callback. Detaching drops any pending refresh.
 */
package com.welmenex.androidapp.view;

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
import com.welmenex.androidapp.bean.PromoCodeBean;
import com.welmenex.androidapp.databinding.ViewFallenGiftCounterBinding;

import rx.functions.Action0;

public final class FallenGiftCounterView extends FrameLayout {
    private static final int MSG_UPDATE = 100;
    private final ViewFallenGiftCounterBinding binding;
    /**
     * This single instance is reset and refilled on every refresh, so computeLeftTime always
     * returns the same object.
     */
    private final LeftTime leftTime = new LeftTime();
    private PromoCodeBean.PopBean popBean;
    private Action0 completeCallback;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE: {
                    setData(popBean);
                    break;
                }
            }
        }
    };

    public FallenGiftCounterView(@NonNull Context context) {
        this(context, null);
    }

    public FallenGiftCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FallenGiftCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewFallenGiftCounterBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, nothing refreshes the display again until setData is called.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * For 90061 seconds, 25 whole hours give 1 day and 1 hour, the remainder 61 gives 1 minute,
     * and 90061 mod 60 gives 1 second.
     */
    private LeftTime computeLeftTime(long seconds) {
        leftTime.reset();
        // Zero or negative input returns the values as reset.
        if (seconds <= 0) {
            return leftTime;
        }
        long leftHours = seconds / 3600;
        leftTime.setDays(leftHours / 24);
        leftTime.setHours(leftHours % 24);
        leftTime.setMinutes(seconds % 3600 / 60);
        leftTime.setSeconds(seconds % 60);
        return leftTime;
    }

    public void setCompleteCallback(Action0 completeCallback) {
        this.completeCallback = completeCallback;
    }

    public void setData(final PromoCodeBean.PopBean popBean) {
        if (popBean == null) {
            return;
        }
        this.popBean = popBean;
        long leftSeconds = popBean.getLeftSeconds();
        LeftTime leftTime = computeLeftTime(leftSeconds);
        binding.tvHour.setText(leftTime.getPrefixHour());
        binding.tvMinute.setText(leftTime.getPrefixMinute());
        binding.tvSeconds.setText(leftTime.getPrefixSecond());
        // Removing any queued refresh first keeps outside calls to setData from starting a second
        // one-second chain.
        handler.removeMessages(MSG_UPDATE);
        if (leftSeconds <= 0) {
            notifyComplete();
        } else {
            handler.sendEmptyMessageDelayed(MSG_UPDATE, 1000);
        }
    }

    /**
     * Runs each time setData sees zero or less seconds, so repeated calls with an expired bean
     * call the callback again.
     */
    private void notifyComplete() {
        Action0 tempCompleteCallback = completeCallback;
        if (tempCompleteCallback != null) {
            tempCompleteCallback.call();
        }
    }
}
