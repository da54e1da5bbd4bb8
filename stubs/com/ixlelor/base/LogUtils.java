// Stand-in for the ixlelor pay SDK's LogUtils: writes to android.util.Log.
package com.ixlelor.base;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
