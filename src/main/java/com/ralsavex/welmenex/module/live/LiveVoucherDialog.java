/*
 * Bottom full-screen dialog for claiming coupons. The constructor builds the list once with a
 * LiveVoucherAdapter that receives the login action. showVouchers hands the same adapter a new
 * list and the claim-all listener, then shows. On dismissal any held countdown timer is stopped
 * and cleared.
 */
package com.ralsavex.welmenex.module.live;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.adapter.LiveVoucherAdapter;
import com.ralsavex.welmenex.module.live.bean.VoucherListBean;
import com.ralsavex.welmenex.module.live.dialog.AnchoredDialog;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;

import java.util.ArrayList;

import rx.functions.Action0;

/**
 * 优惠卷领取弹窗
 */
public class LiveVoucherDialog extends AnchoredDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private final LiveVoucherAdapter adapter;
    private TimeCountTimer countDownTimer;

    public LiveVoucherDialog(Activity activity, Action0 loginAction) {
        super(activity, R.style.HblLiveFullscreenDialogBottom);

        setAnchors(activity.getWindowManager(), activity.getWindow(), null, null);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        LiveGuideUtils.setupFullScreenDialog(this, activity);

        setContentView(R.layout.hbl_live_voucher_dialog);

        setAnchors(activity.getWindowManager(), activity.getWindow(), null, null);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.voucherdialog_close).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.vocher_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is final and created once, so repeated showVouchers calls replace the data
        // in the same adapter.
        adapter = new LiveVoucherAdapter(activity, loginAction);
        recyclerView.setAdapter(adapter);
    }

    public void showVouchers(ArrayList<VoucherListBean> voucherBeans, View.OnClickListener listener) {
        // The listener is set before the refresh, so rows bound after notifyDataSetChanged use the
        // new listener.
        adapter.setAllGetClickListener(listener);
        adapter.setData(voucherBeans);
        adapter.notifyDataSetChanged();
        show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The close view is the only view registered here; the isShowing checks stop dismiss from
        // being called on a dialog that is not showing.
        if ((v.getId() == R.id.voucherdialog_close) && isShowing()) {
            dismiss();
        }
        if (isShowing()) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The timer is cancelled and then onFinish is invoked directly, so its finish logic still
        // runs. Nulling the field makes a second dismissal skip this block.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }
}
