// Stand-in for the pay SDK's IDCardManager: keeps the scan's small images for the SDK's web page,
// logs errors, and hands events and reports to the SDK, which is never started here (its analytics
// and report service don't exist): they are logged only.
package com.ixlelor.face.idcard;

import android.util.Log;

import com.ixlelor.base.Logger;
import com.ixlelor.core.FqlPaySDK;

import org.json.JSONObject;

public class IDCardManager {
    private static final String TAG = "FqlPaySDK-IDCard";
    private static volatile String jsFrontImage, jsBackImage;

    public static void setJsImages(String front, String back) {
        jsFrontImage = front;
        jsBackImage = back;
    }

    public static void logError(String tag, String msg, Throwable e) {
        Logger.error(tag, msg, e);
    }

    public static void trackEvent(String event) {
        Log.d(TAG, "event " + event);
    }

    public static void reportError(Throwable e) {
        FqlPaySDK.reportError(String.valueOf(e), 0);
    }

    public static void reportData(JSONObject data) {
        Log.d(TAG, "report " + data);
    }
}
