// Stand-in for the ixlelor installment-pay SDK's entry point. The app never starts this SDK and the
// device has none of its service: getInstance is null (not started), so its pages close at once;
// the helpers answer from the Android side (main thread, device id, user agent, no title colour).
package com.ixlelor.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

public class FqlPaySDK {
    private static FqlPaySDK instance;
    private static Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static FqlPaySDK getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    public static String getDeviceId() {
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String buildUserAgent(String userAgent) {
        return (userAgent == null ? "" : userAgent + " ") + "FqlPaySDK";
    }

    /** -1: no colour set by the host app. */
    public static int getDefaultTitleColor() {
        return -1;
    }

    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityFinished(Activity activity) {
    }

    public static void reportError(String message, int type) {
        Log.e("FqlPaySDK", type + ": " + message);
    }
}
