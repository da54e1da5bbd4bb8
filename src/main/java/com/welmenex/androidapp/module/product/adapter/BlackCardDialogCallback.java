/*
 * Confirm handler for the dialog that VoucherClickListener shows for black-card-only vouchers: on
 * confirm it opens NomalActivity with page type 1 and a URL made of the app's web host plus the
 * item's blackcard_href; cancel does nothing.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.router.IntentRouter;

class BlackCardDialogCallback implements CommonDialog.ConfirmDialogListener {

    final VoucherClickListener clickListener;

    BlackCardDialogCallback(VoucherClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        // An empty or null href makes confirm do nothing, and the dialog simply closes.
        if (!TextUtils.isEmpty(clickListener.item.getBlackcard_href())) {
            //跳转黑卡页面
            Intent intent = new Intent(clickListener.adapter.activity, NomalActivity.class);
            IntentRouter.putPageType(intent, 1);
            IntentRouter.putUrl(intent, AppEnvManager.getInstance().getWebHost() + clickListener.item.getBlackcard_href());
            clickListener.adapter.activity.startActivity(intent);
        }
    }

    @Override
    public void cancel() {

    }
}
