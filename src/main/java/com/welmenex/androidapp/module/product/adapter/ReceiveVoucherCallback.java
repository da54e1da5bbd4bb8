/*
 * Handles the reply to a receive request sent by VoucherClickListener, changing the clicked row's
 * views and the item's status in place so a later bind in ProductinfoVoucherAdapter shows the same
 * state. It reaches the row, the item and the activity only through the listener's fields. On
 * success the row shows the received stamp; on a refusal the reason id picks which of the
 * adapter's status looks to apply. A toast with the server's message follows in both cases.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.view.View;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ReceiveVoucherRst;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;

class ReceiveVoucherCallback extends ResultSub<ReceiveVoucherRst> {

    final VoucherClickListener clickListener;

    ReceiveVoucherCallback(VoucherClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A network failure leaves the row, the item status and the button as they were, and shows no
     * toast.
     */
    @Override
    public void onFiled(NetException netException) {

    }

    @Override
    public void onSuccess(HttpResult<ReceiveVoucherRst> rst) {
        // Status 1 is what the adapter's bind treats as received (button hidden, received stamp
        // shown), so setting it keeps a rebound row consistent with what is shown now.
        if (rst.isSuccess()) {
            clickListener.viewHolder.receiveButton.setVisibility(View.INVISIBLE);
            clickListener.viewHolder.statusImage.setVisibility(View.VISIBLE);
            clickListener.viewHolder.statusImage.setImageResource(R.mipmap.voucher_status_received);
            clickListener.item.setStatus(1);
        } else {
            // Each reason id maps to a status the adapter understands: 1 to status 2 (gray, none
            // left), 2 to status 3 (gray, expired), 3 to status 1 (already received); the views
            // are changed here directly rather than waiting for a rebind.
            switch (rst.getData().getReason_id()) {
                case 1://领取完
                    clickListener.viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                    clickListener.viewHolder.background.setImageResource(R.mipmap.item_voucher_g_bg);
                    clickListener.viewHolder.benefitUnitText.setTextColor(clickListener.adapter.activity.getColor(R.color.AAAAAA));
                    clickListener.viewHolder.benefitText.setTextColor(clickListener.adapter.activity.getColor(R.color.AAAAAA));
                    clickListener.viewHolder.conditionText.setTextColor(clickListener.adapter.activity.getColor(R.color.AAAAAA));
                    clickListener.viewHolder.nameText.setTextColor(clickListener.adapter.activity.getColor(R.color.AAAAAA));
                    clickListener.viewHolder.timeText.setTextColor(clickListener.adapter.activity.getColor(R.color.N7F7F7F));
                    clickListener.viewHolder.statusImage.setVisibility(View.VISIBLE);
                    clickListener.viewHolder.statusImage.setImageResource(R.mipmap.voucher_status_empty);
                    clickListener.item.setStatus(2);
                    clickListener.viewHolder.blackCardImage.setImageResource(R.mipmap.voucher_item_blackcart_tag_gray);
                    break;
                case 2://过期
                    clickListener.viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                    clickListener.viewHolder.background.setImageResource(R.mipmap.item_voucher_g_bg);
                    clickListener.viewHolder.benefitUnitText.setTextColor(clickListener.adapter.activity.getColor(R.color.AAAAAA));
                    clickListener.viewHolder.benefitText.setTextColor(clickListener.adapter.activity.getColor(R.color.AAAAAA));
                    clickListener.viewHolder.conditionText.setTextColor(clickListener.adapter.activity.getColor(R.color.AAAAAA));
                    clickListener.viewHolder.nameText.setTextColor(clickListener.adapter.activity.getColor(R.color.AAAAAA));
                    clickListener.viewHolder.timeText.setTextColor(clickListener.adapter.activity.getColor(R.color.AAAAAA));
                    clickListener.viewHolder.statusImage.setVisibility(View.VISIBLE);
                    clickListener.viewHolder.statusImage.setImageResource(R.mipmap.voucher_status_expire);
                    clickListener.item.setStatus(3);
                    clickListener.viewHolder.blackCardImage.setImageResource(R.mipmap.voucher_item_blackcart_tag_gray);
                    break;
                case 3://已领取
                    clickListener.viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                    clickListener.viewHolder.statusImage.setVisibility(View.VISIBLE);
                    clickListener.viewHolder.statusImage.setImageResource(R.mipmap.voucher_status_received);
                    clickListener.item.setStatus(1);
                    break;
                // Any other reason sets status 0, which the adapter binds with the button visible
                // so the user can try again; the views themselves are not touched here.
                default://默认还原原状
                    clickListener.item.setStatus(0);
                    break;
            }
        }
        // Shown for success and refusal alike, so the server's message is the only text feedback.
        ToastUtils.showShortToast(rst.getMessage());
    }
}
