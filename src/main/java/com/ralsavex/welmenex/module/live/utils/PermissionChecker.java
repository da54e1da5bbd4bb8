/*
 * Singleton exposed both as INSTANCE and as instance. It hands the RECORD_AUDIO check and
 * permission requests to the host abilities held by SdkManager, so hasPermission checks only the
 * microphone.
 */
package com.ralsavex.welmenex.module.live.utils;

import android.Manifest;
import android.app.Activity;

import com.ralsavex.welmenex.module.live.config.SdkManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The microphone permission of voice input, checked and asked through the host app.
 */
public final class PermissionChecker {
    public static final PermissionChecker INSTANCE = new PermissionChecker();
    public static final PermissionChecker instance = INSTANCE;

    private PermissionChecker() {
    }

    public boolean hasPermission() {
        return hasRecordPermission();
    }

    public boolean hasRecordPermission() {
        return SdkManager.INSTANCE.getAbility().isPermissionsGranted(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Wraps the one permission in an array and passes the title, content and callback through
     * unchanged. How the user is asked and when the callback runs are left to the host.
     */
    public void requestPermission(Activity activity, String title, String content, String permission, Function1<Boolean, Unit> callback) {
        SdkManager.INSTANCE.getAbility().requestPermissions(activity, title, content, new String[]{permission}, callback);
    }
}
