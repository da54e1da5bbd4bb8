/*
 * Displays a gift's remaining time as hour, minute and second texts and updates them every second.
 * setData formats the gift's current remaining seconds, removes any pending tick and posts the
 * next one. The Handler's tick calls setData again with the stored gift, forming a
 * self-rescheduling loop on the main thread. When the remaining seconds are zero or less, the loop
 * stops and the complete callback runs for that call. Detaching removes any pending tick.
 */
package com.welmenex.androidapp.module.cart.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.CartListBean.CartUserGift;
import com.welmenex.androidapp.bean.LeftTime;
import com.welmenex.androidapp.databinding.ViewCartFallenGiftCounterBinding;

import rx.functions.Action0;

public final class CartFallenGiftCounterView extends FrameLayout {
    private final ViewCartFallenGiftCounterBinding binding;
    private static final int MSG_TICK = 100;
    /**
     * One LeftTime is reused and reset on every computation, so the object computeLeftTime returns
     * is overwritten by its next call.
     */
    private final LeftTime leftTime = new LeftTime();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TICK) {
                setData(gift);
            }
        }
    };
    private Action0 completeCallback;
    private CartUserGift gift;

    public CartFallenGiftCounterView(@NonNull final Context context) {
        this(context, null);
    }

    public CartFallenGiftCounterView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartFallenGiftCounterView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = ViewCartFallenGiftCounterBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private LeftTime computeLeftTime(long leftSeconds) {
        this.leftTime.reset();
        if (leftSeconds <= 0) {
            return this.leftTime;
        }
        // Days are split off from the hours, but only the hour, minute and second texts are bound.
        // For example, 90061 s gives days 1, hours 1, minutes 1 and seconds 1, so the hour text
        // shows 1, not 25.
        long hours = leftSeconds / 3600;
        this.leftTime.setDays(hours / 24);
        this.leftTime.setHours(hours % 24);
        this.leftTime.setMinutes((leftSeconds % 3600) / 60);
        this.leftTime.setSeconds(leftSeconds % 60);
        return this.leftTime;
    }

    private void notifyComplete() {
        if (completeCallback != null) {
            completeCallback.call();
        }
    }

    /**
     * 界面销毁的时候，移出界面刷新
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    public void setCompleteCallback(Action0 completeCallback) {
        this.completeCallback = completeCallback;
    }

    public void setData(CartUserGift gift) {
        // A null gift is ignored, which leaves the displayed time and any pending tick unchanged.
        if (gift == null) {
            return;
        }
        this.gift = gift;
        long leftSeconds = gift.getLeftSeconds();
        LeftTime lt = computeLeftTime(leftSeconds);
        binding.hourText.setText(lt.getPrefixHour());
        binding.minuteText.setText(lt.getPrefixMinute());
        binding.secondsText.setText(lt.getPrefixSecond());
        // Removing the pending tick first keeps at most one tick queued, even when setData is
        // called from outside while a tick is waiting.
        handler.removeMessages(MSG_TICK);
        if (leftSeconds <= 0) {
            notifyComplete();
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_TICK, 1000L);
    }
}
