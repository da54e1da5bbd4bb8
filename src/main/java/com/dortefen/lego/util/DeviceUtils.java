/*
 * Supplies device identity and display data for logging. getDeviceId walks a fallback chain: the
 * telephony id, then the Wi-Fi MAC, then ANDROID_ID, then a caller default, then a random id
 * persisted in LegoPrefs. It keeps the first usable result in a static field for the life of the
 * process. The telephony read goes through the HookTelephonyManager aspect: a static join point
 * built at class load is paired with a DeviceIdClosure, whose run calls back into readDeviceId.
 * getScreenSize and getMacAddress are independent reads that fall back to default values.
 */
package com.dortefen.lego.util;

import android.content.Context;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.welmenex.androidapp.aop.HookTelephonyManager;
import com.dortefen.lego.log.Logger;
import com.welmenex.androidapp.utils.RandomUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Locale;

@Deprecated
public final class DeviceUtils {

    private static final String EMPTY = "";
    /**
     * Once it holds a non-empty value, getDeviceId returns it regardless of later arguments,
     * including usePrivavyInfo.
     */
    private static String cachedDeviceId;

    /**
     * Built once in the static block, so each getDeviceId call can create its join point from it
     * without rebuilding the signature.
     */
    private static JoinPoint.StaticPart readDeviceIdJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DeviceUtils.java", DeviceUtils.class);
        readDeviceIdJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 81);
    }

    /**
     * Reached through DeviceIdClosure.run when the advice proceeds; this is where
     * TelephonyManager.getDeviceId is actually called.
     */
    static final String readDeviceId(TelephonyManager tm, JoinPoint pjp) {
        return tm.getDeviceId();
    }

    public static String getScreenSize(Context context) {
        int width = 0;
        int height = 0;
        // On API 17 and up, getRealSize reports the full display including system bars; older
        // versions, or a missing service or display, leave width at 0 so the fallback below is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point point = new Point();
            WindowManager wm = (WindowManager) context.getSystemService("window");
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                if (display != null) {
                    display.getRealSize(point);
                    width = point.x;
                    height = point.y;
                }
            }
        }

        if (width <= 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
        }

        // The result is width_height in pixels, for example 1080_2340.
        String screenSize = Integer.toString(width) + "_" + Integer.toString(height);
        Logger.logDebug(EMPTY, screenSize);
        return screenSize;
    }


    public static String getDeviceId(final Context context, String defaultDevId, boolean usePrivavyInfo) {
        String deviceId = null;

        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }

        //Read imei device id
        if (usePrivavyInfo) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                JoinPoint joinPoint = Factory.makeJP(readDeviceIdJoinPoint, null, manager);
                // The aspect decides whether the closure proceeds to readDeviceId; any throwable
                // here only moves the chain on to the next source.
                deviceId = HookTelephonyManager.aspectOf().getDeviceId(new DeviceIdClosure(new Object[]{manager, joinPoint}).linkClosureAndJoinPoint(16));
            } catch (Throwable t) {
                Logger.logErrorThrowable(t, EMPTY, "imei obtained exception");
                deviceId = null;
            }
        }

        //Read mac address
        if (StringUtils.isBlank(deviceId) || "0".equals(deviceId) || "000000000000000".equals(deviceId)) {

            if (usePrivavyInfo) {
                try {
                    WifiManager wifiService = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiService.getConnectionInfo();
                    deviceId = wifiInfo.getMacAddress();
                    Logger.logDebug(EMPTY, "mac = " + deviceId);
                } catch (Throwable t) {
                    deviceId = null;
                }
            }

            //Read android id
            if (StringUtils.isBlank(deviceId) || "0".equals(deviceId) || "02:00:00:00:00:00".equals(deviceId)) {
                if (usePrivavyInfo) {
                    try {
                        deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        Logger.logDebug(EMPTY, "ANDROID_ID = " + deviceId);
                    } catch (Throwable t) {
                        deviceId = null;
                    }
                }

                if (StringUtils.isBlank(deviceId)) {
                    //Use the default id, else a stored or newly generated random id
                    Logger.logDebug(EMPTY, "defaultDevId = " + defaultDevId);
                    // A blank default falls back to the id saved under lego_devid; on first use a
                    // 15-character random id is generated and saved, so later runs reuse it.
                    if (StringUtils.isBlank(defaultDevId)) {
                        defaultDevId = LegoPrefs.getString(context, "lego_devid", null);

                        if (StringUtils.isBlank(defaultDevId)) {
                            defaultDevId = RandomUtils.randomString(15);
                            if (StringUtils.isBlank(defaultDevId)) {
                                // This "0" is returned without being cached, so the next call
                                // tries the whole chain again.
                                return "0";
                            }
                            Logger.logDebug(EMPTY, "imei new = " + defaultDevId);
                            LegoPrefs.putString(context, "lego_devid", defaultDevId);
                        }
                    }

                    deviceId = defaultDevId;
                }
            }

        }

        if (deviceId != null) {
            // A fixed locale keeps the lowercasing independent of the device language, so a MAC
            // read in upper-case hex is stored in lower case.
            deviceId = deviceId.toLowerCase(Locale.US);
        }

        cachedDeviceId = deviceId;
        return deviceId;

    }

    public static String getMacAddress(Context context) {
        String mac;
        try {
            WifiManager wifiService = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiService.getConnectionInfo();
            mac = wifiInfo.getMacAddress();
        } catch (Exception e) {
            Logger.logDebug("", "getMacAddress error", e);
            mac = null;
        }

        // Any failure, including a missing Wi-Fi service, yields an empty string instead of null.
        if (TextUtils.isEmpty(mac)) {
            mac = EMPTY;
        }

        return mac ;
    }

}
