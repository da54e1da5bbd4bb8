/*
 * Attaches one headless PermissionFragment to a FragmentActivity under a fixed tag, reusing it if
 * already present. request stores the callback on that fragment and then hands it the permissions.
 */
package com.welmenex.androidapp.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PermissionRequester {
    private static final String TAG = "PermissionsUtil";
    private PermissionFragment fragment;

    public PermissionRequester(@NonNull FragmentActivity activity) {
        fragment = getOrCreateFragment(activity);
    }

    private PermissionFragment getOrCreateFragment(FragmentActivity activity) {
        PermissionFragment fragment = (PermissionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TAG);

        boolean isNewInstance = fragment == null;
        if (isNewInstance) {
            fragment = new PermissionFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(fragment, TAG)
                    .commitAllowingStateLoss();
            // Runs the add immediately, so the fragment is attached before request is called and a
            // later constructor call finds it by tag instead of adding a second one.
            fragmentManager.executePendingTransactions();
        }

        return fragment;
    }

    public void request(String[] permissions, PermissionCallback callback) {
        // Replaces any earlier callback, since every requester on the same Activity shares this
        // fragment.
        fragment.setCallback(callback);
        fragment.requestPermissionsIfNeeded(permissions);
    }
}
