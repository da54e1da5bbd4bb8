// Stand-in for the ixlelor pay SDK's UrlTracker (the URLs its pages open): there is no statistics
// service here, so an opened URL goes to the Android log.
package com.ixlelor.base;

import android.util.Log;

public class UrlTracker {
    private static final UrlTracker INSTANCE = new UrlTracker();

    public static UrlTracker getInstance() {
        return INSTANCE;
    }

    public void record(String url) {
        Log.d("FqlPaySDK-Url", "open " + url);
    }
}
