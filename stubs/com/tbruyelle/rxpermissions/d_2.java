// Stand-in for RxPermissions under the obfuscated name one caller uses (d_2; n = request).
package com.tbruyelle.rxpermissions;

import android.app.Activity;

import rx.Observable;

public class d_2 extends RxPermissions {
    public d_2(Activity activity) {
        super(activity);
    }

    public Observable<Boolean> n(String... permissions) {
        return request(permissions);
    }
}
