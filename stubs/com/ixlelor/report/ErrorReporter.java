// Stand-in for the ixlelor pay SDK's error reporter: there is no report service here, so the error
// goes to the Android log with its code and type.
package com.ixlelor.report;

import android.util.Log;

public class ErrorReporter {
    public static void report(int code, Throwable t, int type) {
        Log.e("FqlPaySDK-Report", code + " (" + type + ")", t);
    }
}
