/*
 * Wraps a runtime permission request for one Activity with a PermissionDialog, built from the
 * given title and message and pinned to the top of the window. requestPermissions posts a delayed
 * show message to a main-looper Handler, then subscribes to d_2's n with the permissions. The
 * result and error handlers both hide the dialog, which also cancels a still-pending show, and
 * pass a Boolean to the caller's callback. The static helpers check grant state through
 * AppContextHolder's Application, so that must be initialized first.
 */
package com.welmenex.androidapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.welmenex.androidapp.dialog.PermissionDialog;
import com.tbruyelle.rxpermissions.d_2;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import rx.functions.Action1;

/**
 * 申请权限相关。
 */
public final class PermissionDialogRequest {


    public final static String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public final static String[] RECORD_AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    public final static String[] PHONE_STATE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    public final static String[] STORAGE_READ_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    public final static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public final static String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * The only message code the handler acts on.
     */
    private final static int WHAT_SHOW_TIPS = 100;

    /**
     * If the result arrives within this delay, hideTips removes the pending message and the dialog
     * is never shown.
     */
    private final static int SHOW_DELAY_MS = 300;

    private final Handler tipsHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_SHOW_TIPS) {
                showTips();
            }
        }
    };

    private final Activity activity;

    private final PermissionDialog tipsDialog;

    @MainThread
    public static PermissionDialogRequest create(@NonNull Activity context, @NonNull String title, @NonNull String message) {
        return new PermissionDialogRequest(context, title, message);
    }

    private PermissionDialogRequest(@NonNull Activity activity, @NonNull String title, @NonNull String message) {
        this.activity = activity;
        this.tipsDialog = new PermissionDialog(activity, title, message);
        // The window may be null, in which case the gravity is simply not set.
        Optional.ofNullable(this.tipsDialog.getWindow()).ifPresent(window -> window.setGravity(Gravity.TOP));
    }

    private void hideTips() {
        // The pending message is removed before dismissing so that a queued show cannot reopen the
        // dialog after it was hidden.
        tipsHandler.removeMessages(WHAT_SHOW_TIPS);
        if (tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    public static boolean isPermanentlyDenied(final Activity activity, final String... permissions) {
        if (activity == null || CollectionUtils.isArrayEmpty(permissions)) {
            return false;
        }
        // True if any listed permission is currently denied and
        // shouldShowRequestPermissionRationale returns false for it. A null activity or an empty
        // array returns false.
        return Stream.ofNullable(permissions).anyMatch(per -> isPermissionDenied(per) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, per));
    }

    public static boolean hasCameraPermission() {
        return hasPermissions(CAMERA_PERMISSIONS);
    }

    public static boolean hasLocationPermission() {
        return hasPermissions(LOCATION_PERMISSIONS);
    }

    public static boolean isPermissionDenied(final String permission) {
        // An empty permission string counts as not denied.
        return !TextUtils.isEmpty(permission) && AppContextHolder.getApplication().checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED;
    }

    public static boolean hasPermissions(final String... permissions) {
        // A null or empty array counts as granted. Empty strings inside the array are skipped, so
        // {"", CAMERA} depends only on CAMERA.
        if (CollectionUtils.isArrayEmpty(permissions)) {
            return true;
        }
        final Context ctx = AppContextHolder.getApplication();
        return Stream.ofNullable(permissions).filterNot(TextUtils::isEmpty).allMatch(s -> ctx.checkSelfPermission(s) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasPhonePermission() {
        return hasPermissions(PHONE_STATE_PERMISSIONS);
    }

    public static boolean hasReadStoragePermission() {
        return hasPermissions(STORAGE_READ_PERMISSIONS);
    }

    public static boolean hasStoragePermissions() {
        return hasPermissions(STORAGE_PERMISSIONS);
    }

    public static boolean hasRecordAudioPermission() {
        return hasPermissions(RECORD_AUDIO_PERMISSIONS);
    }

    private void onPermissionResult(Action1<Boolean> callback, Boolean granted) {
        AppLogger.infoFormat("", "\u7533\u8bf7\u6743\u9650: {0}", granted ? "\u901a\u8fc7" : "\u62d2\u7edd");
        // The dialog is hidden before the callback runs, so the callback sees no tip on screen.
        hideTips();
        Optional.ofNullable(callback).ifPresent(action -> action.call(granted));
    }

    private void onPermissionError(Action1<Boolean> callback, Throwable throwable) {
        AppLogger.e("", "\u7533\u8bf7\u6743\u9650\u5f02\u5e38: {0}", throwable);
        // Errors are reported to the callback as a denial.
        Optional.ofNullable(callback).ifPresent(action -> action.call(Boolean.FALSE));
        hideTips();
    }

    private void showTips() {
        // Clears any pending message and any visible dialog before showing, so repeated triggers
        // do not stack dialogs.
        hideTips();
        if (!tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    @MainThread
    public void requestPermission(@NonNull final String permission, @NonNull final Action1<Boolean> callback) {
        requestPermissions(new String[]{permission}, callback);
    }

    @MainThread
    public void requestPermissions(@NonNull final String[] permissions, @NonNull final Action1<Boolean> callback) {
        // An empty request reports TRUE at once, without a dialog or a prompt.
        if (CollectionUtils.isArrayEmpty(permissions)) {
            AppLogger.info("", "\u5f85\u7533\u8bf7\u6743\u9650\u5217\u8868\u4e3a\u7a7a\uff0c\u9ed8\u8ba4\u5904\u7406\u4e3a\u5df2\u6388\u6743");
            Optional.ofNullable(callback).ifPresent(action -> action.call(Boolean.TRUE));
            return;
        }
        // For a finishing or destroyed Activity the callback gets FALSE and nothing is shown.
        if (!AppContextHolder.isActivityAlive(this.activity)) {
            AppLogger.d("", "\u9875\u9762\u5373\u5c06\u9500\u6bc1\uff0c\u653e\u5f03\u7533\u8bf7\u6743\u9650");
            Optional.ofNullable(callback).ifPresent(action -> action.call(Boolean.FALSE));
            return;
        }
        // Clears any tip left over from an earlier request on this same object before scheduling a
        // new one.
        hideTips();
        this.tipsHandler.sendMessageDelayed(Message.obtain(this.tipsHandler, WHAT_SHOW_TIPS), SHOW_DELAY_MS);
        // Each call creates a new d_2 on the Activity. Every emitted value goes to
        // onPermissionResult and an error goes to onPermissionError.
        new d_2(this.activity)
                .n(permissions)
                .subscribe(g -> onPermissionResult(callback, g),
                        t -> onPermissionError(callback, t));
    }

}
