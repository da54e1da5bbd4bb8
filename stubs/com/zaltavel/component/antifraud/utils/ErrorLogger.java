// Stand-in for the zaltavel anti-fraud SDK's ErrorLogger: writes an error to the log.
package com.zaltavel.component.antifraud.utils;

import android.util.Log;

public class ErrorLogger {
    public static void log(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
