// Stand-in for JCore's JCollectionAuth: whether the push SDK may collect device data. Kept, not used
// (there is no push service here).
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
