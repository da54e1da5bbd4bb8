/*
 * Holds the process-wide Application in static fields so that code without a Context can reach it,
 * along with the screen size and a paused flag. init puts the Application both in the public store
 * map under CONTEXT_KEY and in cachedApplication, initializes ActivityStack, and records the
 * display size with the shorter side as width. getApplication and its aliases fall back to the map
 * while the cache is empty. The clipboard, connectivity and package helpers all go through
 * getApplication, so init must run before them; checkContext throws if it has not.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.welmenex.module.core.Host;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.HashMap;

/**
 * this can get application instance
 */
public class AppContextHolder {

    public static final String CONTEXT_KEY = "ctx";

    private static Application cachedApplication;
    /**
     * Public and mutable: getApplication reads CONTEXT_KEY from here only while cachedApplication
     * is null, so an Application put here without init is picked up on the first call, and a value
     * of another type fails the cast.
     */
    public static final HashMap<String, Object> store = new HashMap<>();
    /**
     * Both sizes stay 0 until init runs. After init, width is never larger than height.
     */
    private static int width = 0;
    private static int height = 0;
    private static boolean activityStopped = false;
    /**
     * Looked up lazily by whichever network method runs first, then reused by all three.
     */
    private static ConnectivityManager cm;

    /**
     * 拷贝内容到剪切板
     */
    public static boolean copyToClipboard(final String label, final String text) {
        // A null or empty label returns false without touching the clipboard. Any Throwable,
        // including the NullPointerException thrown when no Application is set, also yields false.
        if (TextUtils.isEmpty(label)) {
            return false;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Nullable
    public static ClipDescription getClipDescription() {
        // Returns null until the privacy service reports agreement, so the clipboard is not read
        // before that point.
        if (!Host.getPrivacyService().isPrivacyAgreed()) {
            return null;
        }
        try {
            return ((ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClipDescription();
        } catch (Throwable e) {
            return null;
        }
    }

    @NonNull
    public static CharSequence getClipboardText() {
        // Same privacy gate as getClipDescription, but returns an empty string instead of null.
        if (!Host.getPrivacyService().isPrivacyAgreed()) {
            return "";
        }
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipDescription description = clipboard.getPrimaryClipDescription();
                // Only the first item and the first MIME type are inspected. For example,
                // "text/plain" returns the item text, while "image/png" logs a warning and falls
                // through to the empty result.
                if (description != null && description.getMimeTypeCount() > 0) {
                    String mimeType = description.getMimeType(0);
                    if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("text/")) {
                        ClipData.Item item = clipData.getItemAt(0);
                        if (item == null) {
                            return "";
                        }
                        CharSequence charSequence = item.getText();
                        // Converted to a String, so callers receive a copy rather than any styled
                        // CharSequence.
                        return charSequence == null ? "" : charSequence.toString();
                    } else {
                        AppLogger.warn("", "\u526a\u5207\u677f\u4e3a\u975e\u6587\u672c\u7c7b\u578b: " + mimeType);
                    }
                }
            }
        } catch (Throwable e) {
            AppLogger.warn("", "\u8bfb\u53d6\u526a\u5207\u677f\u5f02\u5e38: " + e.getMessage());
        }
        return "";
    }

    public static Application getApplication() {
        // Fills the cache lazily. If neither init nor a store entry has set it, the method returns
        // null and re-reads the map on every call.
        if (cachedApplication == null) {
            cachedApplication = (Application) store.get(AppContextHolder.CONTEXT_KEY);
        }
        return cachedApplication;
    }

    /**
     * Throws a NullPointerException if no Application is set.
     */
    public static PackageManager getPackageManager2() {
        return getApplication().getPackageManager();
    }

    @Deprecated
    public static int getShortSide() {
        // Returns width, which is the short side after init.
        return width;
    }

    @Deprecated
    public static int getLongSide() {
        return height;
    }

    public static void init(Application application) {
        AppContextHolder.store.put(CONTEXT_KEY, application);
        cachedApplication = application;
        ActivityStack.init(application);

        // The size is measured once at init and never refreshed, so later rotation or display
        // changes are not reflected.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) cachedApplication
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        width = metrics.widthPixels;
        height = metrics.heightPixels;

        // The sides are normalized to portrait. For example, 2400x1080 becomes width 1080 and
        // height 2400.
        if (width > height) {
            int t = width;
            width = height;
            height = t;
        }
    }

    /**
     * 判断移动网络是否不可用
     *
     * @return true 移动网络未连接，false 移动网络已连接
     */
    public static boolean isNetworkUnavailable() {
        try {
            if (null == cm) {
                cm = (ConnectivityManager)
                        getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            // When the service lookup returns null, the method reports false.
            if (null == cm) {
                return false;
            }
            NetworkInfo mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Only TYPE_MOBILE is checked, so a device on Wi-Fi with mobile data off returns true.
            // Any exception also returns true.
            return mobileNetInfo == null || !mobileNetInfo.isConnected();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Activity 是否活着
     */
    public static boolean isActivityAlive(final @Nullable Activity act) {
        // An Activity counts as alive only if it is non-null, not finishing and not destroyed.
        // isActivityDestroyed returns the exact negation.
        return !(act == null || act.isFinishing() || act.isDestroyed());
    }

    /**
     * Activity 是否已销毁
     */
    public static boolean isActivityDestroyed(final @Nullable Activity act) {
        return act == null || act.isFinishing() || act.isDestroyed();
    }

    /**
     * 判断wifi或者3g是否可用
     *
     * @return true 有网络可用， false 无网络可用
     */
    public static boolean isWifiOrMobileConnected() {
        try {
            if (null == cm) {
                cm = (ConnectivityManager)
                        getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            if (null == cm) {
                return false;
            }
            NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Wi-Fi is checked first and mobile only as a fallback. A null manager or any
            // exception gives false.
            if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
                return true;
            }

            NetworkInfo mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return mobileNetInfo != null && mobileNetInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isPaused() {
        // Only reflects the last setPaused call; nothing else in this class writes the flag.
        return activityStopped;
    }

    /**
     * 判断wifi是否可用
     *
     * @return true 有网络可用， false 无网络可用
     */
    public static boolean isWifiConnected() {
        try {
            if (null == cm) {
                cm = (ConnectivityManager)
                        getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            if (null == cm) {
                return false;
            }
            NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wifiNetInfo != null && wifiNetInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static void setPaused(boolean stopped) {
        activityStopped = stopped;
    }

    // ---- 以下为调用方使用的同义形式 ----

    public static Context getContext() {
        // getContext, getGlobeContext and get all return the same object as getApplication,
        // including null before init.
        return getApplication();
    }

    public static Context getGlobeContext() {
        return getApplication();
    }

    public static Context get() {
        return getApplication();
    }

    /** 竖屏下的屏幕宽度(短边) */
    public static int getScreenWidth() {
        return width;
    }

    /** 竖屏下的屏幕高度(长边) */
    public static int getScreenHeight() {
        return height;
    }

    /** 未调用 init 时抛出异常 */
    public static void checkContext() {
        // Fails fast with IllegalStateException when neither init nor the store has supplied an
        // Application.
        if (getApplication() == null) {
            throw new IllegalStateException("AppContextHolder.init 未调用");
        }
    }
}
