/*
 * Waits for a delay taken from the start intent, then launches the launcher activity of the
 * package named in that intent and stops itself. The delay defaults to 2000 ms when the extra is
 * missing.
 */
package com.welmenex.androidapp.view.checkversion;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class KillSelfService extends Service {

    private Handler handler = new Handler();
    /**
     * Static, so every instance shares it, and each start request overwrites it before the
     * runnable is posted.
     */
    private static long delayMillis = 2000;
    private String packageName;

    public KillSelfService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // A null intent names no package to launch, so the service stops at once and asks not to
        // be recreated.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        delayMillis = intent.getLongExtra("Delayed", 2000);
        packageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                //干掉自己重新启动
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                startActivity(launchIntent);
                stopSelf();
            }
        }, delayMillis);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
