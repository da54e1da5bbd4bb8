// Stand-in for the zaltavel anti-fraud SDK's SdkInfo: the SDK's version and the values the host app
// gives it at init (context, app key, user id).
package com.zaltavel.component.antifraud.core;

import android.content.Context;

public class SdkInfo {
    private static Context context;
    private static String appKey;
    private static String uid;

    public static void init(Context ctx, String key, String userId) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
        uid = userId;
    }

    public static String getSdkVersion() {
        return "1.0.0";
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getUid() {
        return uid;
    }

    public static Context getContext() {
        return context;
    }

    public static String getLogTag() {
        return "AntiFraud";
    }
}
