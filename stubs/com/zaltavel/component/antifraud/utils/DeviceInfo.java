// Stand-in for the zaltavel anti-fraud SDK's DeviceInfo: the system's name and version.
package com.zaltavel.component.antifraud.utils;

import android.os.Build;

public class DeviceInfo {
    public static String getSystemName() {
        return "Android";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
