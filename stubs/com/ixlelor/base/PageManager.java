// Stand-in for the ixlelor pay SDK's PageManager (its page statistics): there is no statistics
// service here, so a resumed page goes to the Android log.
package com.ixlelor.base;

import android.util.Log;

public class PageManager {
    private static final PageManager INSTANCE = new PageManager();

    public static PageManager getInstance() {
        return INSTANCE;
    }

    public void onPageResume(String url) {
        Log.d("FqlPaySDK-Page", "resume " + url);
    }
}
