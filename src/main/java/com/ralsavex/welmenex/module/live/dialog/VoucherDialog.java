/*
 * Full voucher popup for a live message: besides the benefit value and title it shows the spending
 * condition and the available time, counts down five seconds and lets a logged-in user claim the
 * voucher. Construction creates VoucherHandler, then setupViews fills the views, shows the dialog
 * and schedules VoucherCountdownTask every second on its own timer thread. The task pushes each
 * remaining count to the handler for display and dismisses at zero; the close and claim buttons
 * cancel the timer first.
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
import com.ralsavex.welmenex.module.live.view.LivePriceTextView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 优惠券弹窗
 */
public class VoucherDialog extends Dialog implements View.OnClickListener{

    private final LiveMessageContentData contentData;
    /**
     * Counts from 5 down to 0: the posts at 0 to 4 s show 5 to 1, and the sixth tick at 5 s
     * dismisses.
     */
    private int countdown = 5;
    private TextView countdownView;
    /**
     * One timer per dialog; a cancelled Timer cannot schedule again, so the countdown cannot
     * restart on this instance.
     */
    private final Timer timer = new Timer();
    private final Activity activity;
    private final VoucherHandler handler;

    public VoucherDialog(Activity activity, LiveMessageContentData contentData) {
        super(activity, R.style.HblLiveMigrateDialog);
        this.activity = activity;
        // Must exist before setupViews, because the timer's first run happens immediately.
        handler = new VoucherHandler(this);
        this.contentData = contentData;
        setupViews();
    }

    private void setupViews() {
        setContentView(R.layout.hbl_live_voucher_dialog_layout);
        LinearLayout root = findViewById(R.id.rootview);
        ImageView live_dialog_voucher_close = findViewById(R.id.live_dialog_voucher_close);
        ImageView live_dialog_voucher_btn = findViewById(R.id.live_dialog_voucher_btn);
        LivePriceTextView live_dialog_voucher_benefitValue = findViewById(R.id.live_dialog_voucher_benefitValue);
        TextView live_dialog_voucher_conditionValue = findViewById(R.id.live_dialog_voucher_conditionValue);
        LivePriceTextView live_dialog_voucher_title = findViewById(R.id.live_dialog_voucher_title);
        countdownView = findViewById(R.id.live_dialog_voucher_time);
        TextView live_dialog_voucher_availabletime = findViewById(R.id.live_dialog_voucher_availabletime);
        // With null content data the layout is inflated without listeners, the dialog is not shown
        // and there is no countdown.
        if(contentData == null){
            return;
        }
        live_dialog_voucher_close.setOnClickListener(this);
        root.setOnClickListener(this);
        live_dialog_voucher_btn.setOnClickListener(this);
        live_dialog_voucher_benefitValue.setText(contentData.getBenefitValue());
        live_dialog_voucher_conditionValue.setText(contentData.getConditionValue());
        live_dialog_voucher_title.setText(contentData.getTitle());
        live_dialog_voucher_availabletime.setText(contentData.getTimeTxt());
        // Skips show and the timer when the host activity is finishing.
        if (activity.isFinishing()) return;
        show();
        timer.schedule(new VoucherCountdownTask(), 0, 1000);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks on the root fall through both checks and are only tracked.
        int id = v.getId();
        if ( id == R.id.live_dialog_voucher_close) {
            timer.cancel();
            dismiss();
        } else if (id == R.id.live_dialog_voucher_btn){
            // When the user is not logged in, login opens and the dialog keeps counting down;
            // tracking is repeated here because the method returns early.
            if(!SdkManager.instance.getAbility().isLogin()){
                SdkManager.instance.getAbility().jumpLogin(activity, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            timer.cancel();
            dismiss();
            // The claim is sent with source "live" and the voucher code, subscribed on io and
            // observed on main; success toasts a fixed message, and a non-success result toasts
            // ret_msg.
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

    private class VoucherCountdownTask extends TimerTask {
        @Override
        public void run() {
            // At zero the task cancels itself so that no further ticks run, then dismisses from
            // the timer thread.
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
     * Holds the dialog through a WeakReference and handles messages on the looper of the thread
     * that built it.
     */
    private class VoucherHandler extends Handler {

        private final WeakReference<VoucherDialog> dialogRef;

        public VoucherHandler(VoucherDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            VoucherDialog dialog = dialogRef.get();
            if (dialog != null) {
                // The message's what field is the count of seconds shown.
                dialog.countdownView.setText("" + msg.what);
            }
        }
    }
}
