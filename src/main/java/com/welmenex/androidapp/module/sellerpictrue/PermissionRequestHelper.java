/*
 * Keeps one pending request per request code in a static map. request stores the permissions and
 * callback before it asks the system, and each result entry point removes the entry and reports
 * one granted flag. An entry is answered at most once, and results for an unknown or already
 * answered code are dropped.
 */
package com.welmenex.androidapp.module.sellerpictrue;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

/**
 * 权限请求登记: 页面的调用方按 requestCode 登记待处理的权限请求，页面把 onRequestPermissionsResult /
 * onActivityResult(从系统设置页返回) 交给这里，由这里回调对应的登记者。
 */
public final class PermissionRequestHelper {

    public interface Callback {
        void onResult(boolean granted);
    }

    private static final class Pending {
        final String[] permissions;
        final Callback callback;

        Pending(String[] permissions, Callback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }
    }

    private static final SparseArray<Pending> PENDING = new SparseArray<>();

    private PermissionRequestHelper() {
    }

    /** 登记并发起权限请求 */
    public static void request(Activity activity, int requestCode, String[] permissions, Callback callback) {
        // Registering the same code again replaces the earlier callback, which then never fires.
        PENDING.put(requestCode, new Pending(permissions, callback));
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Pending pending = take(requestCode);
        if (pending == null) {
            return;
        }
        // The result is granted only if the array is non-empty and every entry is
        // PERMISSION_GRANTED; the loop stops at the first denial.
        boolean granted = grantResults != null && grantResults.length > 0;
        for (int i = 0; granted && i < grantResults.length; i++) {
            granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        pending.callback.onResult(granted);
    }

    /** 从系统设置页返回时按当前授权状态回调 */
    public static void onActivityResult(int requestCode, Activity activity) {
        Pending pending = take(requestCode);
        if (pending == null) {
            return;
        }
        // Reads the current grant state of each stored permission, so an empty permission array
        // reports true.
        boolean granted = true;
        for (String permission : pending.permissions) {
            granted &= ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        pending.callback.onResult(granted);
    }

    private static Pending take(int requestCode) {
        Pending pending = PENDING.get(requestCode);
        PENDING.remove(requestCode);
        return pending;
    }
}
