/*
 * Click handler for a voucher row's receive button, holding the adapter, the item and its holder
 * for the callbacks it creates. A logged-out user is sent to login instead. Otherwise the voucher
 * is requested from the server, unless it is black-card-only and the stored user's black card flag
 * is "0", in which case a dialog offers the black card page.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.view.View;

import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.VoucherListBean;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.retrofit.RetrofitClientManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class VoucherClickListener implements View.OnClickListener {

    final ProductinfoVoucherAdapter adapter;
    final VoucherListBean item;
    final ProductinfoVoucherAdapter.VoucherViewHolder viewHolder;

    VoucherClickListener(ProductinfoVoucherAdapter adapter, VoucherListBean item, ProductinfoVoucherAdapter.VoucherViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (!UserSession.isLogin()) {
            adapter.startLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any flag value other than the string "0" counts as holding a black card; the request
        // runs on the io scheduler and ReceiveVoucherCallback runs on the main thread, since it
        // changes views.
        if (item.getBlackcard_only() == 0 || !"0".equals(UserSession.getUserInfo().getBlackCard().getHasBlackCard())) {
            //这里调用领券接口
            RetrofitClientManager.getApiService().receiveVoucher(item.getVoucher_code(), 1, "product")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReceiveVoucherCallback(this));
        } else {
            CommonDialogBean bean = new CommonDialogBean("2", "", "开通黑卡会员立领此券，还有更多专属福利等你哦", "开卡领券", "关闭");
            CommonDialog dialog = new CommonDialog(adapter.activity, bean, new BlackCardDialogCallback(this));
            dialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
