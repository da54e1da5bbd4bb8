// Stand-in for ChinaUMS pay SDK's ResultCodeHelper: formats a result as JSON, and opens the
// UnionPay QR payment app when the device has one (an app answering its upwrp:// link).
package com.chinaums.pppay.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public class ResultCodeHelper {
    private static final String QR_PAY_SCHEME = "upwrp://";

    public static String formatResult(String errMsg, String errCode, JSONObject extra) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("errMsg", errMsg == null ? "" : errMsg);
            obj.put("errCode", errCode == null ? "" : errCode);
            if (extra != null) obj.put("extra", extra);
        } catch (Exception ignored) {
        }
        return obj.toString();
    }

    private static Intent qrIntent(String qrCode) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(QR_PAY_SCHEME + "uppayservice/?redirect=" + Uri.encode(qrCode)));
    }

    public static boolean isQrPayAvailable(Context context) {
        return qrIntent("").resolveActivity(context.getPackageManager()) != null;
    }

    public static void openQrPay(Context context, String qrCode) {
        context.startActivity(qrIntent(qrCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
