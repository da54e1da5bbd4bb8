// Stand-in for RxPermissions 0.9 (RxJava 1). No one is asked on this machine: each permission is
// reported as it stands for the app (granted, or denied as if the user declined), with Android's
// own rationale flag.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    private Permission check(String name) {
        boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
        return new Permission(name, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name));
    }

    /** One Permission per name. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.from(permissions).map(this::check);
    }

    /** One Boolean: whether all were granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted);
    }
}
