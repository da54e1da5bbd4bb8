/*
 * Shows a banner image that closes itself after a five-second countdown. The constructor loads the
 * image, shows the dialog and schedules BannerCountdownTask. That task runs on the Timer thread
 * and sends each remaining second to BannerHandler, which writes it into the countdown text on the
 * handler's thread. Tapping the close icon cancels the timer and dismisses early.
 */
package com.ralsavex.welmenex.module.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.LiveMessageContentData;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播页：显示banner广告
 */
public class LiveBannerDialog extends Dialog implements View.OnClickListener {

    private final LiveMessageContentData contentData;

    private final Activity activity;

    /**
     * Seconds left; the timer task decrements it and dismisses the dialog when it reaches 0.
     */
    private int countdown = 5;
    private TextView countdownText;

    private final Timer timer = new Timer();
    /**
     * Created during construction, so the handler is bound to the looper of the thread that builds
     * the dialog.
     */
    private final BannerHandler handler = new BannerHandler(this);

    public LiveBannerDialog(Activity activity, LiveMessageContentData contentData) {
        super(activity, R.style.HblLiveMigrateDialog);
        this.contentData = contentData;
        this.activity = activity;
        initView();
    }

    private void initView() {
        setContentView(R.layout.hbl_live_banner_dialog_layout);
        LinearLayout rootView = findViewById(R.id.rootview);
        ImageView ivClose = findViewById(R.id.live_banner_dialog_close);
        ImageView ivImage = findViewById(R.id.live_banner_dialog_image);
        countdownText = findViewById(R.id.live_banner_dialog_time);

        ivClose.setOnClickListener(this);
        rootView.setOnClickListener(this);

        // Without content the dialog is neither shown nor counted down.
        if (contentData == null) return;
        ImageLoader2.INSTANCE.loadUrlImage(ivImage, contentData.getBannerUrl());

       if (activity.isFinishing()) return;
        show();

        // The task fires immediately and then every 1000 ms. The text reads 5, 4, 3, 2, 1 at 0 to
        // 4 s, and the task dismisses the dialog at 5 s.
        timer.schedule(new BannerCountdownTask(), 0, 1000);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clicks on the root view also reach this method, but they are only tracked.
        if (view.getId() == R.id.live_banner_dialog_close){
            timer.cancel();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static class BannerHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep a dismissed dialog reachable.
         */
        private final WeakReference<LiveBannerDialog> dialogRef;

        public BannerHandler(LiveBannerDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LiveBannerDialog dialog = dialogRef.get();
            if (dialog != null) {
                // The message's what field carries the seconds left, set by BannerCountdownTask.
                dialog.countdownText.setText(msg.what + "");
            }
        }
    }

    private class BannerCountdownTask extends TimerTask {

        @Override
        public void run() {
            if (countdown == 0) {
                cancel();
                dismiss();
            } else {
                if (handler != null) handler.sendEmptyMessage(countdown);
                countdown--;
            }
        }
    }
}
