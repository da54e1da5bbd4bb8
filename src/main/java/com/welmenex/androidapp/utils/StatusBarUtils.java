/*
 * Makes an activity's status bar transparent with the layout drawn beneath it. It also sizes a
 * placeholder view to the status bar height and switches the status bar text between dark and
 * light. setTransparent does the core work: it clears the translucent flag, lets the window draw
 * bar backgrounds, adds the layout flags and then calls setStatusBarDarkFont. setStatusBarView
 * runs setTransparent only for an Activity context, then sizes and colors the placeholder. The
 * many other names are plain wrappers, and setNavTrans does the matching job for the navigation
 * bar.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏工具类
 * 状态栏透明、内容延伸到状态栏下方，由页面顶部的占位 View 撑开状态栏高度；
 * 参数 dark 为 true 时状态栏使用深色字体
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public static void setTransparent(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS overrides setStatusBarColor with a system scrim, so it is
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The existing visibility bits are kept and the two layout flags are added. Content then
        // lays out under the status bar, with insets computed as if the bars were shown.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Runs last because it reads the flags just written and changes only the light-status-bar
        // bit.
        setStatusBarDarkFont(window, dark);
    }

    public static void initStatusBar(Activity activity) {
        // The one-argument wrappers all mean transparent with dark text.
        setTransparent(activity, true);
    }

    public static void setup(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setStatusBar(Activity activity) {
        setTransparent(activity, true);
    }

    public static void applyStatusBar(Activity activity) {
        setTransparent(activity, true);
    }

    public static void setupStatusBar(Activity activity, boolean dark) {
        setTransparent(activity, dark);
    }

    /**
     * 沉浸式状态栏，并把占位 View 的高度设为状态栏高度、背景设为 color
     */
    public static void setStatusBarView(Context context, View statusView, int color, boolean dark) {
        // A non-Activity context skips the window setup but still sizes and colors statusView.
        if (context instanceof Activity) {
            setTransparent((Activity) context, dark);
        }
        if (statusView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = statusView.getLayoutParams();
        // A view without layout params keeps its height, but its background color is still set.
        if (lp != null) {
            // Takes the height from the view's own context, not from the context passed in.
            lp.height = getStatusBarHeight(statusView.getContext());
            statusView.setLayoutParams(lp);
        }
        statusView.setBackgroundColor(color);
    }

    public static void setStatusBar(Context context, View statusView, int color, boolean dark) {
        setStatusBarView(context, statusView, color, dark);
    }

    public static void setup(Context context, View statusView, int color, boolean dark) {
        setStatusBarView(context, statusView, color, dark);
    }

    public static void adaptStatusBar(Context context, View statusView, int color, boolean dark) {
        setStatusBarView(context, statusView, color, dark);
    }

    /**
     * 状态栏字体颜色: dark 为 true 时深色字体(浅色状态栏)，否则白色字体
     */
    public static void setStatusBarDarkFont(Window window, boolean dark) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the LIGHT_STATUS_BAR bit changes. dark true sets it for dark icons and false clears
        // it for white ones; the bit has effect from Android 6.0.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarMode(Window window, boolean dark) {
        setStatusBarDarkFont(window, dark);
    }

    public static void setLightStatusBar(Window window, boolean dark) {
        setStatusBarDarkFont(window, dark);
    }

    public static void setLightMode(Window window, boolean dark) {
        setStatusBarDarkFont(window, dark);
    }

    public static void applyStatusBarStyle(Window window, boolean dark) {
        setStatusBarDarkFont(window, dark);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        // The Activity overloads call getWindow directly, so they need a non-null activity.
        setStatusBarDarkFont(activity.getWindow(), dark);
    }

    public static void setLightMode(Activity activity, boolean dark) {
        setStatusBarDarkFont(activity.getWindow(), dark);
    }

    public static void setStatusBarStyle(Activity activity, boolean dark) {
        setStatusBarDarkFont(activity.getWindow(), dark);
    }

    public static void setStatusBarTextDark(Activity activity, boolean dark) {
        setStatusBarDarkFont(activity.getWindow(), dark);
    }

    public static void setStatusBarLightMode(Activity activity, boolean dark) {
        setStatusBarDarkFont(activity.getWindow(), dark);
    }

    public static void setStatusBarLight(Activity activity, boolean dark) {
        setStatusBarDarkFont(activity.getWindow(), dark);
    }

    public static void setStatusBarDarkText(Activity activity, boolean dark) {
        setStatusBarDarkFont(activity.getWindow(), dark);
    }

    /**
     * 导航栏透明，内容延伸到导航栏下
     */
    public static void setNavTrans(Activity activity) {
        // Needs a non-null activity. It sets only navigation-bar state and leaves the status bar
        // as it is.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Adds HIDE_NAVIGATION layout so content extends behind the transparent navigation bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name at runtime. If it is not found, id is 0 and the
        // height is 0, so the placeholder collapses.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
