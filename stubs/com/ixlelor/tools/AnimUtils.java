// Stand-in for the ixlelor pay SDK's AnimUtils: alpha fades.
package com.ixlelor.tools;

import android.view.View;

public class AnimUtils {
    public static void fadeIn(View view, int duration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    public static void fadeOut(View view, int duration) {
        view.animate().alpha(0f).setDuration(duration).start();
    }
}
