/*
 * Text view for a pending item's description that can also run a live countdown to the item's
 * cutoff. setData chooses between static description text and a countdown. The countdown repeats
 * through a main-looper Handler message once per second, and when time runs out it shows the
 * finish text and runs the caller's finish action. Detaching removes the pending tick, and
 * attaching calls setData again with the stored bean and action, so the countdown resumes with
 * whatever time is left at that moment.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.welmenex.androidapp.bean.MineToHandleItemBean;

import com.annimon.stream.Optional;

import rx.functions.Action0;

/**
 * 待处理描述View
 */
public final class MineSellCounterView extends AppCompatTextView {

    private static final int MSG_COUNTDOWN = 100;
    private MineToHandleItemBean bean;//数据

    public MineSellCounterView(@NonNull Context context) {
        this(context, null);
    }

    public MineSellCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineSellCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * 格式化时间
     *
     * @param leftSecond 剩余秒数
     */
    @NonNull
    private String formatLeftTime(long leftSecond) {
        StringBuilder leftTimeBuilder = new StringBuilder();
        long leftDays = (int) (leftSecond / 3600 / 24);// 距离当前剩余天数
        if (leftDays > 0) {
            leftSecond = leftSecond - leftDays * 3600 * 24;
            leftTimeBuilder.append(leftDays).append("天");
        }

        long leftHours = (int) (leftSecond / 3600);// 剩余小时
        if (leftHours > 0) {
            leftSecond = leftSecond - leftHours * 3600;
            leftTimeBuilder.append(leftHours).append("小时");
        }

        long leftMinutes = (int) (leftSecond / 60);//剩余分钟
        if (leftMinutes > 0) {
            leftSecond = leftSecond - leftMinutes * 60;
            leftTimeBuilder.append(leftMinutes).append("分");
        }

        if (leftSecond > 0) {
            leftTimeBuilder.append(leftSecond).append("秒");
        }
        return leftTimeBuilder.toString();
    }

    /**
     * Bound to the main looper so that setText in updateCountdown runs on the UI thread. It reads
     * the current bean on each tick, so a tick arriving after setData uses the new item.
     */
    private final Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNTDOWN) {
                updateCountdown(bean);
            }
        }
    };


    private void updateCountdown(final MineToHandleItemBean data) {
        if (data == null)
            return;

        // The cutoff is compared with elapsedRealtime, so it must be on the same clock; fractions of
        // a second are truncated.
        long leftSecond = (data.getCutOffTimestamp() - SystemClock.elapsedRealtime()) / DateUtils.SECOND_IN_MILLIS;
        // Once the cutoff is reached or passed no new message is posted, so the ticking stops
        // here.
        if (leftSecond <= 0l) {
            setTimeFinishText(data);
        } else {
            String formatLeftTime = formatLeftTime(leftSecond);
            if (!TextUtils.isEmpty(data.getTimeSuffixTxt())) {
                formatLeftTime += data.getTimeSuffixTxt();
            }
            setText(formatLeftTime);
            // Removing first keeps at most one pending tick, even when setData and the handler
            // both call this method.
            tickHandler.removeMessages(MSG_COUNTDOWN);
            tickHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, DateUtils.SECOND_IN_MILLIS);
        }
    }

    private void stopCountdown() {
        tickHandler.removeMessages(MSG_COUNTDOWN);
    }

    /**
     * 设置文本描述
     */
    private void setDescText(final MineToHandleItemBean data) {
        String desc = data.getDesc();
        if (TextUtils.isEmpty(desc)) {
            setVisibility(View.GONE);
        } else {
            setText(desc);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Supplied by setData and run every time the finish text is shown.
     */
    private Action0 finishAction;

    /**
     * 倒计时结束的时候更新描述
     */
    private void setTimeFinishText(final MineToHandleItemBean data) {
        // Html.fromHtml renders any markup in the finish text. An empty or missing text clears the
        // view and hides it.
        CharSequence text = Optional.ofNullable(data)//
                .map(MineToHandleItemBean::getTimeFinishTxt)//
                .filterNot(TextUtils::isEmpty)//
                .map(Html::fromHtml)//
                .orElse(null);
        setText(text);
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        }

        if (finishAction != null) {
            finishAction.call();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-running setData restarts the ticking that was stopped on detach; if no bean has been
        // set yet, this hides the view.
        setData(bean, finishAction);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
    }

    public void setData(MineToHandleItemBean data, Action0 finishAction) {
        // A null item stops the countdown and hides the view, but the previous bean and finish
        // action are kept.
        if (data == null) {
            stopCountdown();
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        this.bean = data;
        this.finishAction = finishAction;
        // getLeftTime only chooses the mode; the remaining time itself comes from
        // getCutOffTimestamp. A left time of zero or less shows the static description instead.
        if (this.bean.getLeftTime() > 0) {
            updateCountdown(this.bean);
        } else {
            stopCountdown();
            setDescText(this.bean);
        }
    }
}
