/*
 * Sets up the process-wide application object. onCreate stores a static reference to it for
 * getContext, initializes helper and SDK modules, and registers a lifecycle callback. That
 * callback counts activities that are started but not yet stopped. The count drives isAppShow and
 * the paused flag sent to AppContextHolder.
 */
package com.welmenex.androidapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.welmenex.androidapp.boot.init.AppInitializer;
import com.welmenex.androidapp.module.live.LiveSdkPluginImpl;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.screenshot.ScreenShotManager;
import com.ralsavex.welmenex.module.live.config.LiveSdkMgr;

import app.setup.ActivityTracker;
import app.setup.AppConfig;

/*****************************************
 *  应用入口
 *****************************************/
public class PlumApplication extends Application {
    /** 旧版底栏当前选中的 tab */
    public static int tabposition;
    /** 正在观看的直播间 id，未在直播间时为空 */
    public static String liveroomId;
    /** 悬浮播放器，未悬浮播放时为 null */
    public static Object mTCVodControllerFloat;
    /**
     * Taken from the build configuration and passed as the debug mode to ActivityTracker in
     * onCreate.
     */
    public static boolean isDebug = BuildConfig.DEBUG;

    private static PlumApplication instance;
    /** 已 start 未 stop 的 Activity 数，大于 0 时应用在前台 */
    private static int startedActivities;

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static Context getContext() {
        return instance;
    }

    public static boolean isAppShow() {
        return startedActivities > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.init(this);
        ActivityTracker.init(new AppConfig.Builder().setApplication(this).setDebugMode(isDebug).build());
        // Once registered, every later activity start and stop changes startedActivities.
        registerActivityLifecycleCallbacks(new ForegroundCounter());
        // 截图监听随前后台开关（未同意隐私协议时不开启）
        ScreenShotManager.getInstance().init();
        // 隐私未同意时只初始化不涉及隐私的组件，同意后由 PrivacyService 再初始化其余组件
        AppInitializer.initCoreModule(this);
        LiveSdkMgr.INSTANCE.init(this, LiveSdkPluginImpl.INSTANCE);
    }

    private static class ForegroundCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            // Any start clears the paused flag, whatever the previous count was.
            AppContextHolder.setPaused(false);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            // After two starts and one stop the count is 1, so paused stays false. Only the stop
            // that brings the count to 0 or below sets it true.
            AppContextHolder.setPaused(startedActivities <= 0);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
