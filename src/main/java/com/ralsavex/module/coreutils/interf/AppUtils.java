/*
 * Declares an app-level helper contract covering Android resources, processes, activities, memory,
 * permissions and the clipboard, with no implementation of its own. Callers depend only on this
 * interface, so what each method does comes from whichever class implements it.
 */
package com.ralsavex.module.coreutils.interf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.List;

public interface AppUtils {
    String formatString(int resId, Object... args);

    String getUserAgent();

    Drawable getDrawable(int resId);

    String getPackageName();

    boolean hasPermission(String permission);

    boolean isClassLoaded(String className);

    String getProcessName();

    Activity getTopActivity();

    void copyToClipboard(@NonNull String content);

    String getPackageVersion();

    @ColorInt
    int getColor(int resId);

    String getString(int resId);

    List<String> getRunningProcesses();

    String getDeviceModel();

    ActivityManager.MemoryInfo getMemoryInfo();

    boolean isActivityValid(Activity activity);

    float getDimension(int resId);

    boolean isPackageInstalled(String packageName);

    @NonNull
    Context getContext();

    String getAppChannel();

    long getAvailableMemory();

    boolean isAppInForeground();

    @NonNull
    Context getApplicationContext();
}
