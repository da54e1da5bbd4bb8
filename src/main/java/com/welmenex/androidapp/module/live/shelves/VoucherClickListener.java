/*
 * Handles a tap on a voucher row. A logged-out user is sent to login. For a logged-in user with an
 * unclaimed voucher (status 0), it starts a claim request on an I/O thread and delivers the result
 * on the main thread to ReceiveVoucherCallback. Any other status sends no request, but every tap
 * is still tracked.
 */
package com.welmenex.androidapp.module.live.shelves;

import android.view.View;

import com.ralsavex.welmenex.module.live.bean.LiveVoucherListBean;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.retrofit.RetrofitClientManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.schedulers.Schedulers;

// 领取优惠券点击
class VoucherClickListener implements View.OnClickListener{

     /**
      * These three are kept so the callback can update this bean and restyle this row after the
      * request returns.
      */
     final VoucherHeaderAdapter adapter;
     final VoucherHeaderAdapter.VoucherViewHolder holder;
     final LiveVoucherListBean bean;

    VoucherClickListener(VoucherHeaderAdapter adaptermd, LiveVoucherListBean dataBean, VoucherHeaderAdapter.VoucherViewHolder viewHolder) {
        adapter = adaptermd;
        bean = dataBean;
        holder = viewHolder;
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (!UserSession.isLogin()) {
            adapter.openLogin();
        } else {
            if (bean.getStatus() == 0){
                // The source tag is "live-" followed by the current room id, e.g. room 42 gives
                // "live-42".
                RetrofitClientManager.getApiService().receiveVoucher(bean.getVoucherCode(), 1, "live-" + LiveRoomActivity.ROOM_ID).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ReceiveVoucherCallback(VoucherClickListener.this));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
