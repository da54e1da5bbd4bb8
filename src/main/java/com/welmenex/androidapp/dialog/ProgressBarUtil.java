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
}
