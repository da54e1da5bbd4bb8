/*
 * Declares queries for device model, OS, screen, battery, storage, network and carrier state, with
 * getNetState reporting connectivity through the NetState enum.
 */
package com.ralsavex.module.coreutils.interf;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public interface DeviceInfo {
    String getModelName();

    String getOsVersion();

    String getImei();

    String getBrand();

    double getDensity();

    int getScreenWidth();

    int getScreenHeight();

    String getSerialNumber();

    int getStatusBarHeight();

    long getTotalStorage();

    boolean isRooted();

    int getSdkVersion();

    boolean isEmulator();

    @Nullable
    String getAndroidId();

    boolean isCharging();

    int getBatteryPercent();

    boolean isNetworkAvailable();

    @Nullable
    String getCarrierName();

    void setStatusBarColor(Activity activity, @ColorInt int color);

    /**
     * getIpAddress, getVersionCode and getMinSdk take an explicit Context, unlike most other
     * queries here.
     */
    String getIpAddress(Context context);

    @Nullable
    String getSimOperator();

    double getBatteryLevel();

    int[] getScreenSize();

    NetState getNetState();

    boolean isTablet();

    int getVersionCode(Context context);

    int getMinSdk(Context context);

    @Nullable
    String getWifiSsid();
}
