/*
 * Shows a compact voucher popup for a live message with its benefit value, its title and a
 * five-second countdown, and lets a logged-in user claim the voucher. The constructor creates the
 * handler, then setupViews fills the views, shows the dialog and starts a Timer task that ticks
 * every second on the timer thread. Each tick posts the remaining count to CompactVoucherHandler,
 * which writes it into countdownView. Closing or claiming cancels the timer before dismissing;
 * otherwise the task dismisses when the count reaches zero.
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
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.view.JianBianTextView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 精简优惠券弹窗
 *
 */
public class CompactVoucherDialog extends Dialog implements View.OnClickListener{

    private final LiveMessageContentData contentData;
    /**
     * Seconds remaining, decremented only by the timer task. Trace: the ticks at 0 to 4 s post 5,
     * 4, 3, 2 and 1, and the tick at 5 s finds zero and dismisses.
     */
    private int countdown = 5;
    private TextView countdownView;
    private final Timer timer = new Timer();
    private final Activity activity;
    private final CompactVoucherHandler handler;

    public CompactVoucherDialog(Activity activity, LiveMessageContentData contentData) {
        super(activity, R.style.HblLiveMigrateDialog);
        this.activity = activity;
        // Created before setupViews because the timer's first tick runs immediately and sends
        // through this handler.
        handler = new CompactVoucherHandler(this);
        this.contentData = contentData;
        setupViews();
    }

    private void setupViews() {
        setContentView(R.layout.hbl_live_vouchers_dialog_layout);
        LinearLayout root = findViewById(R.id.rootview);
        ImageView live_dialog_voucher_close = findViewById(R.id.live_dialog_voucher_close);
        ImageView live_dialog_voucher_btn = findViewById(R.id.live_dialog_voucher_btn);
        JianBianTextView live_dialog_voucher_benefitValue = findViewById(R.id.live_dialog_voucher_benefitValue);
        countdownView = findViewById(R.id.live_dialog_voucher_time);
        JianBianTextView live_dialog_voucher_title = findViewById(R.id.live_dialog_voucher_title);

        // With no content data the layout is inflated, but no listener is attached, nothing is
        // shown and no timer starts.
        if(contentData == null){
            return;
        }
        live_dialog_voucher_close.setOnClickListener(this);
        root.setOnClickListener(this);
        live_dialog_voucher_btn.setOnClickListener(this);
        live_dialog_voucher_benefitValue.setText(contentData.getBenefitValue());
        live_dialog_voucher_title.setText(contentData.getTitle());
        // When the activity is finishing the dialog is not shown and the countdown is never
        // scheduled.
        if (activity.isFinishing()) return;
        show();
        timer.schedule(new CompactVoucherCountdownTask(), 0, 1000);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A click on the root view matches neither branch and is only tracked.
        int id = v.getId();
        if ( id == R.id.live_dialog_voucher_close) {
            timer.cancel();
            dismiss();
        } else if (id == R.id.live_dialog_voucher_btn){
            // Logged-out users are sent to login while the dialog and countdown keep running;
            // tracking happens here because of the early return.
            if(!SdkManager.instance.getAbility().isLogin()){
                SdkManager.instance.getAbility().jumpLogin(activity, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The timer is cancelled and the dialog dismissed before the request, so the outcome
            // is reported only by toast.
            timer.cancel();
            dismiss();
            // The claim request runs on the io scheduler and delivers its result on the main
            // thread; a successful result toasts a fixed text, and any other result shows the
            // server's ret_msg.
            LiveApiMgr.INSTANCE.getApiService()
                    .receiveVoucherV2("live", contentData.getVoucherCode())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LiveHttpSubscriberV2<String>() {
                        @Override
                        public void onSucceed(@NonNull LiveHttpResultV2<String> data) {
                            if(data.isSuccess()){
                                ToastUtils.showShortToast("领取成功");
                            }else {
                                ToastUtils.showShortToast(data.getRet_msg());
                            }
                        }

                        @Override
                        public void onFailure(@org.jetbrains.annotations.NotNull LiveApiException error) {

                        }
                    });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private class CompactVoucherCountdownTask extends TimerTask {
        @Override
        public void run() {
            if (countdown == 0) {
                this.cancel();
                dismiss();
            } else {
                if (handler != null) {
                    handler.sendEmptyMessage(countdown);
                }
                countdown--;
            }
        }
    }

    /**
     * Holds the dialog only weakly, so a message that arrives after the dialog has been collected
     * is ignored; it uses the looper of the thread that constructed the dialog.
     */
    private static class CompactVoucherHandler extends Handler {

        private final WeakReference<CompactVoucherDialog> dialogRef;

        public CompactVoucherHandler(CompactVoucherDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            CompactVoucherDialog dialog = dialogRef.get();
            if (dialog != null) {
                // msg.what carries the remaining seconds directly, so no payload object is needed.
                dialog.countdownView.setText("" + msg.what);
            }
        }
    }
}
