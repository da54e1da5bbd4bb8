/*
 * Classifies the device's mobile carrier by checking, in order, SIM readiness, the mobile data
 * switch and the SIM operator code, using the application context from AppContextHolder for each
 * system service lookup. The result is one of the int constants: negative for an unusable state,
 * zero for an unrecognised operator, positive for a known mainland operator. The data switch is
 * read through a hidden ConnectivityManager method via reflection, and any failure there counts as
 * disabled.
 */
package com.welmenex.androidapp.module.login.carrier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.utils.AppContextHolder;

import java.lang.reflect.Method;

public final class CarrierUtils {
    public static int NO_SIM = -1; // 没有sim卡
    public static int DATA_DISABLED = -2; // 未打开移动网络
    public static int UNKNOWN_OPERATOR = 0; // 未知运营商
    public static int CHINA_MOBILE = 1; // 中国大陆移动
    public static int CHINA_UNICOM = 2; // 中国大陆联通
    public static int CHINA_TELECOM = 3; // 中国大陆电信

    /**
     * Checks run in a fixed order, so a device with no ready SIM returns NO_SIM even when mobile
     * data is off, and DATA_DISABLED wins over any operator match.
     */
    public static int getCarrierType() {
        if (!isSimReady()) {
            return NO_SIM;
        }
        if (isMobileDataEnabled() == false) {
            return DATA_DISABLED;
        }
        TelephonyManager telephonyManager =
                (TelephonyManager) getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return UNKNOWN_OPERATOR;
        }
        // Compares the SIM operator code string against a fixed list per carrier; any other value,
        // including empty or null, falls through to UNKNOWN_OPERATOR.
        String operator = telephonyManager.getSimOperator();

        /** 中国联通 */
        if ("46001".equals(operator)
                || "46006".equals(operator)
                || "46009".equals(operator)) {
            return CHINA_UNICOM;
        }
        /** 中国移动 */
        if ("46000".equals(operator)
                || "46002".equals(operator)
                || "46004".equals(operator)
                || "46007".equals(operator)) {
            return CHINA_MOBILE;
        }
        /** 中国电信 */
        if ("46003".equals(operator)
                || "46005".equals(operator)
                || "46011".equals(operator)) {
            return CHINA_TELECOM;
        }
        return UNKNOWN_OPERATOR;
    }

    /**
     * Reflects only the mobile data switch, not SIM state or carrier.
     */
    public static String getMobileDataStatusText() {
        return isMobileDataEnabled() ? "已开启蜂窝网络" : "未开启蜂窝网络";
    }

    @NonNull
    private static Context getAppContext() {
        return AppContextHolder.getApplication();
    }

    /**
     * sim状态判断
     */
    public static boolean isSimReady() {
        final TelephonyManager telephonyManager =
                (TelephonyManager) getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

        // A missing TelephonyManager counts as not ready, and any SIM state other than
        // SIM_STATE_READY gives false.
        return telephonyManager != null
                &&
                telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * 通过反射读取移动数据开关状态
     */
    @SuppressLint("DiscouragedPrivateApi")
    public static boolean isMobileDataEnabled() {
        boolean mobileDataEnabled = false;
        // Any failure, such as the hidden method being absent, a null service or a null result, is
        // swallowed and reported as false.
        try {
            Method getMobileDataEnabled = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabled.setAccessible(true);
            ConnectivityManager cm =
                    (ConnectivityManager) getAppContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            mobileDataEnabled = (Boolean) getMobileDataEnabled.invoke(cm);
        } catch (Throwable e) {
        }
        return mobileDataEnabled;
    }
}
