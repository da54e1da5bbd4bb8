// Stand-in for the ixlelor pay SDK's PermissionChecker: asks for the camera permission when it is
// missing (true), else false.
package com.ixlelor.tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionChecker {
    public static boolean check(Activity activity) {
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) return false;
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        return true;
    }
}
