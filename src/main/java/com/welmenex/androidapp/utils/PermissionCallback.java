/*
 * Callback for permission request results; two methods receive lists of permission names.
 */
package com.welmenex.androidapp.utils;

import java.util.List;

public interface PermissionCallback {
    void onGranted();

    void onPermissionsGranted(List<String> denyPermissions);

    void onDenied(List<String> denyPermissions);
}
