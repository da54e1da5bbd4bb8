// Stand-in for the ixlelor pay SDK's ErrorReporter: an error with its code, handed to the SDK's
// error report.
package com.ixlelor.report;

import com.ixlelor.core.FqlPaySDK;

public class ErrorReporter {
    public static void report(int code, Throwable e, int type) {
        FqlPaySDK.reportError(code + ": " + e, type);
    }
}
