/*
 * Shows one cart label made of an optional icon, a name and a countdown text, and keeps the
 * countdown current with a main-looper Handler that posts a tick every second. Each tick re-reads
 * the tag's remaining seconds and formats them. When the text changes, the tick reports to the
 * parent through widthChangedAction, because a different text can change the label's width.
 * Ticking starts on attach, when the view becomes visible and from setData. It stops on detach,
 * when the view is hidden, or once the remaining seconds reach zero.
 */
package com.welmenex.androidapp.module.cart.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.CartListBean.TagListV1;
import com.welmenex.androidapp.bean.LeftTime;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewCartCounterLabelBinding;
import com.welmenex.androidapp.utils.DensityUtils;

import com.annimon.stream.Optional;

import java.text.MessageFormat;

import rx.functions.Action0;

public final class CartCounterLabelView extends FrameLayout {
    private final ViewCartCounterLabelBinding binding;
    /**
     * Set by setData. It is invoked only when a new countdown text replaces a different, non-empty
     * earlier text.
     */
    private Action0 widthChangedAction;
    private static final int MSG_TICK = 100;
    private TagListV1 tag;
    /**
     * The last text shown. It is null until the first update, which keeps that first update from
     * counting as a change.
     */
    private String countDownText;
    /**
     * Bound to the main looper so ticks are handled on the UI thread and can touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TICK) {
                updateCountDown();
            }
        }
    };

    public CartCounterLabelView(@NonNull final Context context) {
        this(context, null);
    }

    public CartCounterLabelView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartCounterLabelView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = ViewCartCounterLabelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @NonNull
    private String formatCountDown(long leftSeconds) {
        LeftTime leftTime = new LeftTime();
        if (leftSeconds <= 0) {
            return "00:00:00";
        }
        long hours = leftSeconds / 3600;
        // 超过一天的
        int days = (int) (hours / 24);
        if (days > 0) {
            return days + "天";
        } else {
            leftTime.setHours(hours);
            leftTime.setMinutes((leftSeconds % 3600) / 60);
            leftTime.setSeconds(leftSeconds % 60);
            return leftTime.getPrefixHMS();
        }
    }

    private void updateCountDown() {
        // A null tag counts as 0 seconds, which shows the zero text and schedules no further tick.
        long leftSeconds = Optional.ofNullable(tag)
                .mapToLong(TagListV1::getLeftSeconds)
                .orElse(0L);
        String newCountDownText = MessageFormat.format("{0}后结束", formatCountDown(leftSeconds));
        // The first text ever set does not count as a change because countDownText is still empty.
        // Later, a switch such as from a days text to an hours-minutes-seconds text triggers the
        // parent's relayout.
        boolean changed = TextUtils.length(countDownText) > 0 && !TextUtils.equals(countDownText, newCountDownText);
        countDownText = newCountDownText;
        binding.counter.setText(newCountDownText);
        if (changed && widthChangedAction != null) {
            widthChangedAction.call();
        }
        // Any pending tick is removed before a new one is posted, so calls from attach, visibility
        // changes and setData never stack extra ticks. At zero seconds nothing is posted and the
        // countdown stops.
        if (leftSeconds > 0) {
            handler.removeMessages(MSG_TICK);
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000L);
        }
    }

    private void stopCountDown() {
        // Clears every pending message on this handler, which here is at most the queued tick.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateCountDown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
    }

    @Override
    protected void onVisibilityChanged(@NonNull final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes, so hiding a parent
        // pauses the ticks as well.
        if (visibility == VISIBLE) {
            updateCountDown();
        } else {
            stopCountDown();
        }
    }

    public void setData(final TagListV1 tagBean, final Action0 widthMayChangedAction) {
        if (tagBean == null) {
            setVisibility(View.GONE);
            stopCountDown();
            return;
        }
        setVisibility(View.VISIBLE);
        tag = tagBean;
        /*
        宽度变了，才需要重新设置布局
         */
        widthChangedAction = widthMayChangedAction;

        // showSpace starts true and is cleared when either the name or the countdown is hidden, so
        // the divider appears only when both are visible.
        boolean showSpace = true;
        // bind icon
        int width = tagBean.getWidth();
        int height = tagBean.getHeight();
        // The icon is shown only when the image is non-empty and both width and height are
        // non-zero. Its height is fixed at 7 dp and its width follows the aspect ratio: width 40
        // and height 20, with 7 dp equal to 21 px, give 42 px. The 1F factor makes the division
        // floating-point so small ratios are not truncated.
        if (width != 0 && height != 0 && !TextUtils.isEmpty(tagBean.getImage())) {
            // 显示图片
            binding.icon.setVisibility(VISIBLE);
            Optional.ofNullable(binding.icon.getLayoutParams())
                    .ifPresent(params -> {
                        params.height = DensityUtils.dpToPx(7.0F);
                        params.width = (int) (1F * params.height * width / height);
                    });
            ImageLoader.getEngine().loadUrlImage(binding.icon, tagBean.getImage());
        } else {
            binding.icon.setVisibility(GONE);
        }

        // binding tag name
        if (TextUtils.isEmpty(tagBean.getTxt())) {
            binding.nameText.setVisibility(GONE);
            showSpace = false;
        } else {
            binding.nameText.setVisibility(VISIBLE);
            binding.nameText.setText(tagBean.getTxt());
        }
        // bind count down
        if (tagBean.showCountDown()) {
            binding.counter.setVisibility(VISIBLE);
            updateCountDown();
        } else {
            binding.counter.setVisibility(GONE);
            showSpace = false;
        }
        binding.divider.setVisibility(showSpace ? VISIBLE : GONE);
    }
}
