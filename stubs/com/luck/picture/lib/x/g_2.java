// Stand-in for PictureSelector v3's DensityUtil (obfuscated name g_2): a = dip2px.
package com.luck.picture.lib.x;

import android.content.Context;

public class g_2 {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
