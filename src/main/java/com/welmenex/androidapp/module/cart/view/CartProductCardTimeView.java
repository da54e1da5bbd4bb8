/*
 * Shows an info line's title and, while its end timestamp is still in the future, an hour, minute
 * and second countdown driven by a TimeCount. setData works out the remaining milliseconds from
 * the device clock, replaces any running timer and starts a new one whose listener writes the
 * digits on each tick. The caller's finish action runs at most once per timer: either when a tick
 * formats to all zeros or when the timer reports its finish. Detaching cancels and drops the
 * timer.
 */
package com.welmenex.androidapp.module.cart.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.CartListBean;
import com.welmenex.androidapp.bean.ProductInfoTimeBean;
import com.welmenex.androidapp.utils.FileNameUtils;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;

import com.annimon.stream.Optional;

import rx.functions.Action0;

public class CartProductCardTimeView extends LinearLayout {

    private final Context context;
    private TextView titleText;
    private TextView secondText;
    private TextView minuteText;
    private TextView hourText;
    private LinearLayout timeLayout;
    /**
     * Package-private and nullable. It is null whenever no countdown is running, which makes
     * repeated cancelTimer calls harmless.
     */
    TimeCount countDownTimer;

    public CartProductCardTimeView(Context context) {
        this(context, null);
    }

    public CartProductCardTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartProductCardTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates with this view as the attached root, so the views looked up below are children
        // of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_cart_product_card_time, this);
        this.titleText = view.findViewById(R.id.text);
        this.secondText = view.findViewById(R.id.second);
        this.minuteText = view.findViewById(R.id.mins);
        this.hourText = view.findViewById(R.id.hour);
        this.timeLayout = view.findViewById(R.id.timeLayout);
    }

    public void cancelTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void setData(CartListBean.InfoLines infoLines, Action0 finishAction) {
        if (infoLines == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Remaining time in milliseconds, measured against the device clock. An end 5000 ms ahead
        // gives 5000 and starts a countdown. An end already passed gives zero or less, and only
        // the plain text is shown.
        long leftTime = infoLines.getEndTimeStamp() - System.currentTimeMillis();
        if (leftTime > 0) {
            // 尚未结束，显示倒计时
            timeLayout.setVisibility(VISIBLE);
            titleText.setText(infoLines.getText() + "丨" + infoLines.getEnd_time_txt());
            // 创建倒数计时器
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new TimeCount(leftTime, 1000, new TickListener() {
                // Guards the finish action so it fires only once per listener, even if both the
                // all-zero tick and the timer's own finish call onFinish.
                private boolean finished;

                @Override
                public void onTick(long millisUntilFinished) {
                    ProductInfoTimeBean entity = FileNameUtils.toTimeBean(millisUntilFinished);
                    // 如果剩余秒数为 0 则触发一下结束操作
                    if (entity.getHour().equals("00") &&
                            entity.getMin().equals("00") &&
                            entity.getSecond().equals("00")) {
                        this.onFinish();
                        hourText.setText("00");
                        minuteText.setText("00");
                        secondText.setText("00");
                        return;
                    }
                    hourText.setText(entity.getHour());
                    minuteText.setText(entity.getMin());
                    secondText.setText(entity.getSecond());
                }

                @Override
                public void onFinish() {
                    if (finished) {
                        return;
                    }
                    finished = true;
                    // finishAction may be null, in which case Optional skips the call.
                    Optional.ofNullable(finishAction).ifPresent(Action0::call);
                }
            });
            countDownTimer.start();
        } else {
            // 已结束，不显示倒计时
            timeLayout.setVisibility(GONE);
            titleText.setText(infoLines.getText());
        }
    }
}
