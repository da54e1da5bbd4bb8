/*
 * Fragment that checks a set of runtime permissions, requests only the ones not yet granted, and
 * reports the outcome to one PermissionCallback. requestPermissionsIfNeeded reports success at
 * once when nothing is missing. Otherwise the system answer arrives in onRequestPermissionsResult,
 * which sorts it into all granted, denied, or denied with no rationale to show. The instance is
 * retained across configuration changes, so the callback set through setCallback survives until
 * the answer arrives. Each lifecycle override calls super first and then forwards the event to the
 * analytics tracking helper.
 */
package com.welmenex.androidapp.utils;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    /**
     * Request code matched in onRequestPermissionsResult; results that carry any other code are
     * ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Every notify method checks this field for null, so outcomes are dropped silently if no
     * callback was set.
     */
    private PermissionCallback callback;

    private void notifyAllGranted() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    private void notifyDenied(List<String> deniedPermissions) {
        if (callback != null) {
            callback.onDenied(deniedPermissions);
        }
    }

    private void notifyDeniedPermanently(List<String> noAskDeniedPermissions) {
        if (callback != null) {
            callback.onPermissionsGranted(noAskDeniedPermissions);
        }
    }

    @TargetApi(23)
    public void requestPermissionsIfNeeded(@NonNull String[] permissions) {
        // Only permissions that are not currently granted are collected, so granted ones never
        // reach the system dialog.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // With an empty array, or one where every permission is already granted, onGranted fires
        // synchronously and no request is made.
        if (deniedPermissions.isEmpty()) {
            notifyAllGranted();
        } else {
            requestPermissions(deniedPermissions.toArray
                    (new String[deniedPermissions.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕方向切换时 按钮的回调... 这个会保留回调
        setRetainInstance(true);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, which the platform delivers when the request is
                // interrupted, produces no callback at all.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int result = grantResults[i];
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            // grantResults is indexed in parallel with permissions, so the name at
                            // the same index is the one recorded.
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        notifyAllGranted();
                    } else {
                        // A single denied permission with no rationale to show sends the whole
                        // denied list to notifyDeniedPermanently and returns, skipping
                        // notifyDenied. For example, if CAMERA and RECORD_AUDIO are both denied,
                        // and the rationale check is true for CAMERA but false for RECORD_AUDIO,
                        // there is one call carrying both names.
                        for (String permission : deniedPermissions) {
                            boolean showsRationale = shouldShowRequestPermissionRationale(permission);
                            if (!showsRationale) {
                                notifyDeniedPermanently(deniedPermissions);
                                return;
                            }
                        }
                        // Reached only when shouldShowRequestPermissionRationale returned true for
                        // every denied permission.
                        notifyDenied(deniedPermissions);
                    }
                }
                break;
        }
    }

    public void setCallback(PermissionCallback listener) {
        this.callback = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
