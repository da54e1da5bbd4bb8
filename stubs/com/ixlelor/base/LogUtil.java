// Stand-in for the ixlelor pay SDK's LogUtil: writes to android.util.Log.
package com.ixlelor.base;

import android.util.Log;

public class LogUtil {
    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
