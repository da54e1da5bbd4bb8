/*
 * Loading dialog built on BaseProgressDialog. showLoading sets the tip text on each call but calls
 * show only when the dialog is hidden, and hideLoading dismisses only a visible dialog, so
 * repeated calls change only the text.
 */
package com.welmenex.androidapp.dialog;

import android.content.Context;

/**
 * 公共 loading 提示框
 */
public class LoadingDialog extends BaseProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public static LoadingDialog newInstance(Context context) {
        return new LoadingDialog(context);
    }

    public void showLoading(String tips) {
        setTips(tips);
        if (!isShowing()) {
            show();
        }
    }

    public void hideLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
