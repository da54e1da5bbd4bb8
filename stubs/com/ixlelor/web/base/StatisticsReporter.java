// Stand-in for the ixlelor pay SDK's StatisticsReporter: the SDK's analytics, a service that doesn't
// exist here; events are logged only.
package com.ixlelor.web.base;

import android.util.Log;

public class StatisticsReporter {
    public static void onEvent(String category, String event) {
        Log.d("FqlPaySDK-Stat", category + ": " + event);
    }
}
