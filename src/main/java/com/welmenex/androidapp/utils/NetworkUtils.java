/*
 * Reports whether the app's notifications are switched on and opens the system screen where the
 * user can change that. openNotificationSettings opens the per-app notification page from Android
 * 8.0 and the app details page before that. If launching fails, it falls back to the details page.
 */
package com.welmenex.androidapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 消息通知开关：查询与跳转到系统通知设置
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** 应用级通知总开关是否打开 */
    public static boolean isNotificationEnabled(Context context) {
        // A null context reads as notifications disabled.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 本应用能否收到推送通知 */
    public static boolean isPushEnabled() {
        // Uses the application context, so it can be called without an activity.
        return isNotificationEnabled(AppContextHolder.getApplication());
    }

    /** 打开本应用的系统通知设置页；系统无此页面时打开应用详情页 */
    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS exists only from Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-activity context, such as the application, start the settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // If the first page cannot be started, the app details page is tried. A failure there
            // is not caught and reaches the caller.
            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
