/*
 * Single static entry point that opens the customer-service page URL; a null context, null info or
 * empty URL returns without opening anything or telling the caller.
 */
package com.welmenex.androidapp.module.customerservice;

import android.content.Context;
import android.text.TextUtils;

import com.welmenex.androidapp.bean.ServiceInfoBean;
import com.welmenex.androidapp.router.IntentRouter;

/**
 * 打开客服：客服会话是网页，地址取自 ServiceInfoBean 的 url
 */
public class CustomerServiceLauncher {

    public static void launch(Context context, ServiceInfoBean info) {
        if (context == null || info == null || TextUtils.isEmpty(info.getUrl())) {
            return;
        }
        IntentRouter.openUrl(context, info.getUrl());
    }
}
