// Stand-in for the Megvii ID-card demo's CommonUtils: a full-screen window.
package com.megvii.idcard.demo.utils;

import android.app.Activity;
import android.view.WindowManager;

public class CommonUtils {
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
