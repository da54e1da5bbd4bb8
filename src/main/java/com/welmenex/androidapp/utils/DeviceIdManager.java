/*
 * Supplies device identifiers and a pixel size for 25dp. The Android ID is read only after privacy
 * agreement, then cached through SharedPrefsHelper so later calls return the stored copy. A
 * separate "RAND_" identifier is written once by initImei and read back by getImei, which returns
 * "" until initImei has stored one. The Application is captured from AppContextHolder when the
 * class loads.
 */
package com.welmenex.androidapp.utils;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.ralsavex.welmenex.module.core.Host;

public class DeviceIdManager {
    /**
     * Set once in the static block, so whatever AppContextHolder returns at first class load is
     * kept for the whole process.
     */
    private static final Application application;
    private static DeviceIdManager instance;
    private static final String androidKey = "com.plum.android.id";

    static {
        application = AppContextHolder.getApplication();
    }


    /**
     * Lazily creates one shared instance on first call; the context argument is not used.
     */
    public static DeviceIdManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdManager();
        }
        return instance;
    }

    // 25dp 换算成像素，向上取整
    public static int dpToPx(Context context) {
        int px = 0;
        if (context != null && context.getResources() != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            px = (int) Math.ceil(displayMetrics.density * 25);
        }
        return px;
    }

    public String getAndroidId() {
        // Before agreement this returns "" without reading or caching anything, so a call after
        // agreement still performs the lookup.
        if (!Host.getPrivacyService().isPrivacyAgreed()) {
            return "";
        }
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(androidKey);
        // Once the key exists, the cached string is returned even if it is empty.
        if (sharedPrefsHelper.hasKey(androidKey)) {
            return sharedPrefsHelper.getString(androidKey, "");
        } else {
            String androidId = Settings.System.getString(
                    application.getContentResolver(), Settings.Secure.ANDROID_ID);
            sharedPrefsHelper.putString2(androidKey, androidId);
            return androidId;
        }
    }

    public String generateRandomId() {
        String timeNo = String.valueOf(System.currentTimeMillis());
        // Pads to 15 digits: a 13-digit timestamp gives limit = 100, so a random number in 10..99 is
        // appended.
        int limit = (int) Math.pow(10,15 - timeNo.length());
        String randomNo = String.valueOf(RandomUtils.randomBetween(limit / 10,(limit - 1)));
        // With a 13-digit timestamp the result is "RAND_" plus 15 digits, 20 characters in total.
        return "RAND_" +timeNo + randomNo;
    }

    private static final String IMEI_KEY = "com.plum.imei";
    public String getImei(){
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(IMEI_KEY);
        return sharedPrefsHelper.getString(IMEI_KEY,"");
    }
    public void initImei(){
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(IMEI_KEY);
        // Writes only when nothing non-empty is stored, so repeated calls keep the first generated
        // id.
        if (sharedPrefsHelper.getString(IMEI_KEY,"").equals("")){
            sharedPrefsHelper.putString2(IMEI_KEY,generateRandomId());
        }
    }

}
