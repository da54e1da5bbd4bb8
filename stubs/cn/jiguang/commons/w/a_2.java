// Stand-in for JCore's logger (obfuscated cn.jiguang.commons.w.a_2): writes to android.util.Log.
package cn.jiguang.commons.w;

import android.util.Log;

public class a_2 {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
