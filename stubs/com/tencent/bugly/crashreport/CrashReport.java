// Stand-in for Bugly's CrashReport. There is no Bugly server here: initCrashReport installs an
// uncaught-exception handler that gathers the app's extra fields through the strategy's callback and
// writes the report to the log (tag CrashReport), then hands the crash on to the previous handler.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.BuglyStrategy;

import java.util.Map;

public class CrashReport {
    public static class CrashHandleCallback {
        public static final int CRASHTYPE_JAVA_CRASH = 0;

        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }

    private static volatile String userId;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try {
                CrashHandleCallback cb = strategy == null ? null : strategy.getCrashHandleCallback();
                Map<String, String> extra = cb == null ? null : cb.onCrashHandleStart(CrashHandleCallback.CRASHTYPE_JAVA_CRASH,
                        error.getClass().getName(), error.getMessage(), Log.getStackTraceString(error));
                Log.e("CrashReport", "app " + appId + ", user " + userId + ", extra " + extra, error);
            } catch (Throwable ignored) {
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
