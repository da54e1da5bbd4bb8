// Stand-in for the ixlelor pay SDK's APM error reporter: there is no APM service here, so the error
// goes to the Android log.
package com.ixlelor.apm;

import android.util.Log;

public class APMErrorReporter {
    public static void report(ErrorBean bean, boolean immediately) {
        Log.e("FqlPaySDK-APM", bean.businessId + " " + bean.errorType + " " + bean.errorCode + ": " + bean.errorDesc);
    }
}
