// Stand-in for Tencent LiteAV's TXCLog: the SDK's logger, here android.util.Log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
