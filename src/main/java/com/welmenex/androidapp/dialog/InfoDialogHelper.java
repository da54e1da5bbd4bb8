/*
 * Shows msg in an OpenKdbAppDialog while the activity is alive; otherwise falls back to a long
 * toast so the message still appears.
 */
package com.welmenex.androidapp.dialog;

import android.app.Activity;

import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.ToastUtils;

public class InfoDialogHelper {
    public static void show(final Activity act, final String msg) {
        if (!AppContextHolder.isActivityAlive(act)) {
            ToastUtils.showLongToast(msg);
            return;
        }
        new OpenKdbAppDialog(act, msg).show();
    }
}
