// Stand-in for the ixlelor pay SDK's DeviceUtils: the device's Wi-Fi MAC address ("" when none can be
// read).
package com.ixlelor.tools;

import android.content.Context;

import java.net.NetworkInterface;

public class DeviceUtils {
    public static String getMacId(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) return "";
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) sb.append(':');
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
