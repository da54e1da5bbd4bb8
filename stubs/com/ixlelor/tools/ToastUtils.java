// Stand-in for the ixlelor pay SDK's ToastUtils: shows a toast.
package com.ixlelor.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
