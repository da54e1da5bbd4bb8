// Stand-in for the ixlelor pay SDK's NetManager: the handler told of errors that need the host app
// (e.g. a forced logout), and the SDK's network log.
package com.ixlelor.net;

import android.util.Log;

public class NetManager {
    public interface ErrorHandler {
        void onError(int code, String message);
    }

    private static ErrorHandler errorHandler;

    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    public static ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public static void logError(String msg, String detail) {
        Log.e("FqlPaySDK-Net", msg + ": " + detail);
    }
}
