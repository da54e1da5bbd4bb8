// Stand-in for PictureSelector v3's DensityUtil (obfuscated name g): a = dip2px.
package com.luck.picture.lib.j;

import android.content.Context;

public class g {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
