// Stand-in for an acmenxd RecyclerView helper (obfuscated name kept): c(context, dp) converts dp to px.
package com.acmenxd.recyclerview.b;

import android.content.Context;
import android.util.TypedValue;

public class a_2 {
    public static float c(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
