/*
 * Requests Android runtime permissions from an Activity through RxPermissions and passes the
 * outcome to a caller-supplied listener. One entry point reports a single boolean for the whole
 * set of permissions. The other reports each permission separately, including a rationale flag
 * that is inverted before it is delivered. Both subscribe immediately, so the request starts when
 * the method is called, and the listener runs from inside the subscription.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * @Description 申请权限辅助类
 */

@Deprecated
public final class PermissionHelper {

    /**
     * @interface 申请权限响应结果
     */
    public interface PermissionGrantListener {

        /**
         * @param isAllGranted true：权限通过 false：权限拒绝.
         */
        public void onResult(boolean isAllGranted);

    }

    /**
     * @interface 申请权限响应结果
     */
    public interface PermissionDetailListener {

        /**
         * @param permission         权限名称.
         * @param isGranted          是否获取权限.
         * @param shouldShowRational 是否无需再展示权限申请说明（shouldShowRequestPermissionRationale 取反）.
         */
        public void onPermissionResult(@NonNull String permission, boolean isGranted,
                                       boolean shouldShowRational);

    }

    public static void requestPermissionsGranted(@NonNull final Activity activity,
                                                 @NonNull final PermissionGrantListener grantListener,
                                                 @NonNull final String... permissions) {
        // A new RxPermissions is bound to the given activity on every call; nothing is shared
        // between requests.
        RxPermissions rxPermissions = new RxPermissions(activity);
        // request emits one combined Boolean, true only when every listed permission was granted.
        rxPermissions.request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean grented) {
                // The listener is checked for null even though the parameter is marked @NonNull.
                if (null != grantListener) {
                    grantListener.onResult(grented);
                }
            }
        });
    }

    public static void requestPermissionsDetailed(@NonNull final Activity activity,
                                                  @NonNull final PermissionDetailListener detailListener,
                                                  @NonNull final String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one Permission per requested name, so the listener runs once for each
        // entry in permissions.
        rxPermissions.requestEach(permissions).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (null != detailListener) {
                    // For example, a Permission whose shouldShowRequestPermissionRationale is
                    // false reaches the listener with shouldShowRational true.
                    detailListener.onPermissionResult(permission.name, permission.granted,
                            !permission.shouldShowRequestPermissionRationale);
                }
            }
        });
    }
}
