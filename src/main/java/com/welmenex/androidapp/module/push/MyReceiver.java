/*
 * Handles JPush broadcasts. Every intent is passed to the analytics helper and its extras are
 * logged. A registration broadcast also uploads the registration id to the server, together with
 * whether notifications are enabled and the screen info. The logging step and the registration
 * step each catch their own exceptions.
 */
package com.welmenex.androidapp.module.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welmenex.androidapp.utils.JsonUtils;
import androidx.core.app.NotificationManagerCompat;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 极光通知接收
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Builds one string of key:value pairs from the intent extras, each value converted to JSON,
     * and logs it. Pairs are appended with no separator between them. Throwable is caught, so a
     * value that cannot be converted only produces an error log line.
     */
    private void logExtras(final Intent intent) {
        try {
            // Optional maps a null intent and a missing extras bundle to the same null, so one
            // check covers both.
            Bundle bundle = (Bundle) Optional.ofNullable(intent)
                    .map(Intent::getExtras)
                    .orElse(null);
            if (bundle == null) {
                AppLogger.print("", "极光推送事件: 无载体信息");
                return;
            }
            Set<String> keys = bundle.keySet();
            StringBuilder sb = new StringBuilder();
            for (String key: keys) {
                String jsonObjectStr = JsonUtils.toJsonString(bundle.get(key));
                sb.append(key).append(":").append(jsonObjectStr);
            }
            AppLogger.printf("", "极光推送事件: {0}", sb.toString());
        } catch (Throwable e) {
            AppLogger.printf("", "极光推送事件异常: {0}", e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        logExtras(intent);
        try {
            // For an intent without extras this is null, and a registration broadcast would then
            // throw at getString; that exception ends in the catch below.
            Bundle bundle = intent.getExtras();

            // Only the registration broadcast is acted on; every other action is just tracked and
            // logged.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                // A null or empty id is skipped, so no request is sent.
                if (!TextUtils.isEmpty(regId)) {
                    // Sent as "1" when the app's notifications are enabled and "0" when they are
                    // not.
                    int notifySwitch = NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
                    // The upload runs on an IO thread and reports back on the main thread. Both
                    // outcomes are only logged, so a failed upload is not retried here.
                    RetrofitClientManager.getApiService().loginJgid(regId, String.valueOf(notifySwitch), ScreenUtils.getScreenInfo())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResultSub<String>() {
                                @Override
                                public void onFiled(NetException e) {
                                    AppLogger.printf("", "上报RegID到服务端异常: {0}", e);
                                }

                                @Override
                                public void onSuccess(HttpResult<String> result) {
                                    AppLogger.printf("", "上报RegID到服务端结果: {0}", JsonUtils.toJsonString(result));
                                }
                            });
                }
            }
        } catch (Exception e) {
            AppLogger.printError("", "处理推送逻辑异常: {0}", e);
        }
    }

}
