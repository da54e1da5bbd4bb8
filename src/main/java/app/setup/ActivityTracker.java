/*
 * Tracks the application's visible Activity and holds the SharedPreferences file names for the
 * module, all on one lazily created shared instance. init must run first: it hands the Application
 * over, which registers the lifecycle callbacks, and it derives both preference names from
 * AppConfig. After that, getApplication and currentActivity serve other classes such as
 * DeviceEnvironment.
 */
package app.setup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.Logger;

import java.util.Objects;

/**
 * 用来追踪最后一个活动的Activity, 通过监听Activity生命周期即可实现.
 */
public class ActivityTracker {

    private Application application;
    /**
     * Written only by the lifecycle callbacks. It is null until an activity starts, and again
     * after the current one stops.
     */
    public Activity currentActivity;
    /**
     * A single callbacks object is kept, so the same instance can later be unregistered.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = createLifecycleCallbacks();

    private String prefsName;

    private String prefsNameNotDelete;

    public static ActivityTracker getInstance() {
        return Holder.instance;
    }

    @NonNull
    private Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
                // Both started and resumed set the field, so the latest activity to come forward
                // wins.
                currentActivity = activity;
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
                // When activity A opens B, B starts before A stops. Because A is no longer
                // current, A's stop leaves B in place.
                if (activity == currentActivity) {
                    currentActivity = null;
                }
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        };
    }

    /**
     * The interface field is implicitly static final and is created when getInstance first reads
     * it.
     */
    private interface Holder {
        @SuppressLint("StaticFieldLeak")
        ActivityTracker instance = new ActivityTracker();
    }

    public static void init(AppConfig appConfig) {
        ActivityTracker.getInstance().setApplication(appConfig.getApplication());
        String sharedPreferencesFileName = appConfig.getName();
        // A null or empty name falls back to the default file name.
        if (TextUtils.isEmpty(sharedPreferencesFileName)) {
            sharedPreferencesFileName = "ralsavex.shareInfo";
        }
        // With the default name this gives "ralsavex.shareInfo.notdelete".
        String sharePreferenceFileNameNotDel = sharedPreferencesFileName + ".notdelete";
        ActivityTracker.getInstance().setPrefsName(sharedPreferencesFileName);
        ActivityTracker.getInstance().setPrefsNameNotDelete(sharePreferenceFileNameNotDel);

        Logger.verbose("初始化完成！" + "sharedPreferencesFileName:「" + sharedPreferencesFileName + "」,"
                + "sharePreferenceFileNameNotDel:「" + sharePreferenceFileNameNotDel + "」");
    }

    public Application getApplication() {
        Application app = application;
        // Fails with the given message when init or setApplication has not supplied an
        // application.
        Objects.requireNonNull(app, "zz util module init fail, you need set application");
        return app;
    }

    public String getPrefsName() {
        return prefsName;
    }

    public String getPrefsNameNotDelete() {
        return prefsNameNotDelete;
    }

    public void setApplication(Application application) {
        // Unregistering from the current application before registering again means passing the
        // same application twice does not register the callbacks twice.
        if (this.application != null && application != null) {
            this.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        this.application = application;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

    }

    public void setPrefsName(String prefsName) {
        this.prefsName = prefsName;
    }

    public void setPrefsNameNotDelete(String prefsNameNotDelete) {
        this.prefsNameNotDelete = prefsNameNotDelete;
    }
}
