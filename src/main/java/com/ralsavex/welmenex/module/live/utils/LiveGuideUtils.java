package com.ralsavex.welmenex.module.live.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.ralsavex.welmenex.module.live.config.SdkManager;

public class LiveGuideUtils {
    /**
     * Each key also names its own preferences file, so every flag lives in a separate file.
     */
    public static final String KEY_GUIDE = "com.plum.live.guide";
    public static final String KEY_GUIDE_1 = "com.plum.live.guide1";
    public static final String KEY_VIDEO_TIME = "com.plum.live.video.time";
    public static boolean isGuideShown(){
        // Defaults to false, so a fresh install or cleared data counts as not shown.
        return new PrefsStore(KEY_GUIDE)
                .getBoolean(KEY_GUIDE,false);
    }
    public static boolean isGuide1Shown(){
        return new PrefsStore(KEY_GUIDE_1)
                .getBoolean(KEY_GUIDE_1,false);
    }
    public static int getVideoTime(){
        // Returns 0 when nothing has been saved yet.
        return new PrefsStore(KEY_VIDEO_TIME)
                .getInt(KEY_VIDEO_TIME,0);
    }
    public static boolean isActivityAlive(final Activity act){
        // isDestroyed requires API 17 or higher.
        return act!=null && !act.isFinishing() && !act.isDestroyed();
    }
    public static boolean isNotificationEnabled() {
        // 得到应用上下文
        Context context = SdkManager.INSTANCE.getApplication();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Reports the app-wide switch only, not individual notification channels.
        return manager.areNotificationsEnabled();
    }
    public static void markGuideShown(){
        // Writes synchronously with commit, so it blocks the calling thread until the write is on
        // disk.
        new PrefsStore(KEY_GUIDE)
                .putBoolean(KEY_GUIDE,true);
    }
    public static void markGuide1Shown(){
        new PrefsStore(KEY_GUIDE_1)
                .putBoolean(KEY_GUIDE_1,true);
    }
    /**
     * act must be non-null; its window manager supplies the screen size.
     */
    public static void setupFullScreenDialog(Dialog dialog,  Activity act) {
        Window dialogWindow = dialog.getWindow();
        // A dialog without a window is left untouched.
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = null;
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明背景
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The layout is set to the display size first, then overridden by the attributes below.
        dialogWindow.setLayout(dm.widthPixels, dm.heightPixels);
        lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 紧贴底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度撑满
        // This compares the whole flags value for equality, so MATCH_PARENT is used unless the
        // flags are exactly these three and nothing else.
        if(dialogWindow.getAttributes().flags!= (WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR| WindowManager.LayoutParams.FLAG_FULLSCREEN| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度撑满
        }else {
            lp.height = dm.heightPixels;
        }
        dialogWindow.setAttributes(lp);
    }

    public static void openAppSettings() {
        Context context = SdkManager.INSTANCE.getApplication();
        Intent intent = new Intent();
        // Needed because the application context has no activity task to start into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // 传入当前应用的包名
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void saveVideoTime(int time) {
        new PrefsStore(KEY_VIDEO_TIME)
                .putInt(KEY_VIDEO_TIME,time);
    }
}
