// Stand-in for JCore's context holder (obfuscated cn.jiguang.commons.J.h): the application context
// JCore was initialised with (JPushInterface.init), null before that.
package cn.jiguang.commons.J;

import android.content.Context;

public class h {
    private static volatile Context context;

    public static void init(Context context) {
        h.context = context.getApplicationContext();
    }

    public static Context a() {
        return context;
    }
}
