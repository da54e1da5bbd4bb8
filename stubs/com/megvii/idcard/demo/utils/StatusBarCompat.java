// Stand-in for the Megvii ID-card demo's StatusBarCompat: colours the status bar; a light colour
// gets dark icons, and before Android 6 (no dark icons) the fallback colour is used.
package com.megvii.idcard.demo.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarCompat {
    public static void compat(Activity activity, int color, int preMColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(color);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(preMColor);
        }
    }
}
