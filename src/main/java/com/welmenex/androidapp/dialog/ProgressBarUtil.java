/*
 * Keeps one BaseProgressDialog per instance and funnels every show call through
 * showDialogWithText, which sets the tip and shows the dialog only when it is hidden. The dismiss
 * calls close it only when it is showing.
 */
package com.welmenex.androidapp.dialog;

import android.content.Context;

/**
 * 页面通用 loading: 显示带提示文字的 BaseProgressDialog
 */
public class ProgressBarUtil {
    private final BaseProgressDialog dialog;

    private ProgressBarUtil(Context context) {
        dialog = new BaseProgressDialog(context);
    }

    public static ProgressBarUtil create(Context context) {
        return new ProgressBarUtil(context);
    }

    public void showDialogWithText(String text) {
        dialog.setTips(text);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        // Reuses the dialog's current tips, so text from setMessage or an earlier show is shown
        // again.
        showDialogWithText(dialog.getTips());
    }

    public void show(String text) {
        showDialogWithText(text);
    }

    public void dismiss() {
        dismissDialog();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setMessage(String text) {
        dialog.setTips(text);
    }
}
