/*
 * Handles the response to a voucher-claim request. On success, or on a failure whose reason id is
 * 3, it sets the tapped voucher's status to 1 and restyles its row through the adapter. It then
 * toasts the server message. Network failures are ignored.
 */
package com.welmenex.androidapp.module.live.shelves;

import com.welmenex.androidapp.bean.ReceiveVoucherRst;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;

// 领取优惠券回掉
class ReceiveVoucherCallback extends ResultSub<ReceiveVoucherRst> {
    /**
     * Gives access to the adapter, holder and bean of the tapped row when the response arrives.
     */
    final VoucherClickListener clickListener;
    ReceiveVoucherCallback(VoucherClickListener listener) {
        clickListener = listener;
    }
    @Override
    public void onSuccess(HttpResult<ReceiveVoucherRst> result) {
        if (result.isSuccess()){
            clickListener.bean.setStatus(1);
            clickListener.adapter.bindStyle(clickListener.holder, clickListener.bean);
        }
        else {
            // Reason id 3 gets the same row update as a success; other failures only show the
            // toast.
            if (result.getData().getReason_id() == 3){
                clickListener.bean.setStatus(1);
                clickListener.adapter.bindStyle(clickListener.holder, clickListener.bean);
            }
        }
        ToastUtils.show(result.getMessage());
    }

    @Override
    public void onFiled(NetException ex) {

    }
}
