/*
 * Shows a reward countdown dialog with a content text and a remaining-time label. showCountdown
 * only fills the labels and stores the remaining time, while startCountdown runs a timer whose
 * ticks keep remainingTime and the label current and whose finish dismisses the dialog. The close
 * button reports the latest remaining time and content text to the listener, then hides the
 * floating window and dismisses. dismiss also cancels and drops the timer, so a later
 * startCountdown always begins with a fresh one.
 */
package com.ralsavex.welmenex.module.live.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;
import com.ralsavex.welmenex.module.live.utils.TimeCountListener;

public class CountdownDialog extends Dialog {

    /**
     * Receives the last stored remaining milliseconds and the text of the content label when the
     * view with id close is pressed.
     */
    public interface OnDialogClickListener {
        void onConfirm(long remainTime, String tips);
    }

    private final OnDialogClickListener listener;
    private TimeCountTimer countDownTimer;
    private TextView contentView;
    private TextView timeView;
    /**
     * Written by showCountdown and by every tick, so after the timer stops it keeps the last tick
     * value rather than zero.
     */
    private long remainingTime;

    public CountdownDialog(Context context, OnDialogClickListener listener) {
        super(context, R.style.HblLiveMigrateDialog);
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.hbl_live_dialog_live_pop_countdown);
        // The view with id close drives the confirm path, and the view with id cancel only
        // dismisses.
        findViewById(R.id.close).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        contentView = findViewById(R.id.content);
        timeView = findViewById(R.id.time);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(final View view) {
        if (null != listener) {
            listener.onConfirm(remainingTime, contentView.getText().toString());
        }
        // Runs even when no listener is set, so closing always hides the floating window as well.
        FloatWindowManager.getInstance().hideFloat(true);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(final View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Nulling the field makes the null checks here and in startCountdown skip a cancel on a
        // timer that is already gone; onFinish reaches this path too.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @SuppressLint("SetTextI18n")
    public void showCountdown(String content, long millisInFuture) {
        contentView.setText(content);
        // No timer is started or stopped here; if one is running, its next tick overwrites both
        // remainingTime and the label.
        remainingTime = millisInFuture;
        timeView.setText("再看" + TimeFormatUtils.formatTime(millisInFuture) + "后发放福利");
    }

    public void startCountdown(String content, long millisInFuture) {
        contentView.setText(content);
        // The old timer is cancelled so that two timers never write the same label.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // Ticks are requested every 1000 ms; for example, 5000 ms gives about five label updates
        // before onFinish closes the dialog.
        countDownTimer = new TimeCountTimer(millisInFuture, 1000L, new TimeCountListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                String timeText = TimeFormatUtils.formatTime(millisUntilFinished);
                timeView.setText("再看" + timeText + "后发放福利");
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        });
        countDownTimer.start();
    }
}
