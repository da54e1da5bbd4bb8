// Stand-in for JCore's permission helper (obfuscated cn.jiguang.commons.J.t): whether the app holds a
// location permission.
package cn.jiguang.commons.J;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class t {
    public static boolean j() {
        Context context = h.a();
        return context != null
                && (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
