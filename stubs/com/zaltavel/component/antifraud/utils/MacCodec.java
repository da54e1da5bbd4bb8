// Stand-in for the zaltavel anti-fraud SDK's MacCodec: a device code, here the SHA-256 (hex) of the
// device's ANDROID_ID and build fingerprint; "" without a context.
package com.zaltavel.component.antifraud.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MacCodec {
    public static String getMacCode(Context context) {
        if (context == null) return "";
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            byte[] d = MessageDigest.getInstance("SHA-256").digest((id + "|" + Build.FINGERPRINT).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
