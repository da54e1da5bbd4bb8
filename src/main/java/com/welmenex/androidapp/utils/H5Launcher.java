/*
 * Opens a URL in NomalActivity through one lazily created shared instance. The intent carries
 * sub-type 1 and the URL through IntentRouter. The activity is started for a result with request
 * code 0, so the calling activity's onActivityResult receives its outcome.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.content.Intent;

import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.router.IntentRouter;

public class H5Launcher {

    public static H5Launcher instance;
    public static H5Launcher getInstance() {
        if(instance == null) {
            synchronized (H5Launcher.class) {
                if(instance == null) {
                    instance = new H5Launcher();
                }
            }
        }
        return instance;
    }


    public void openH5Page(Activity activity, String strH5Url) {
        Intent intent = new Intent(activity, NomalActivity.class);
        IntentRouter.putJmSubType(intent, 1);
        IntentRouter.putUrl(intent, strH5Url);
        activity.startActivityForResult(intent, 0);
    }
}
