// Stand-in for the ixlelor pay SDK's exception reporter: there is no report service here, so the
// exception goes to the Android log with its code and type.
package com.ixlelor.monitor;

import android.util.Log;

public class ExceptionReporter {
    public static void report(int code, Throwable t, int type) {
        Log.e("FqlPaySDK-Monitor", code + " (" + type + ")", t);
    }
}
