// Stand-in for the ixlelor pay SDK's web error reporter: there is no report service here, so the
// error goes to the Android log with its code and type.
package com.ixlelor.web.base;

import android.util.Log;

public class ErrorReporter {
    public static void reportError(boolean isError, int code, String message, int type) {
        Log.println(isError ? Log.ERROR : Log.WARN, "FqlPaySDK-Web", code + " (" + type + "): " + message);
    }

    public static void reportException(int code, Throwable t, int type) {
        Log.e("FqlPaySDK-Web", code + " (" + type + ")", t);
    }
}
