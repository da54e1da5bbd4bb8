/*
 * Builds AlertDialogs pinned to the bottom or the centre of the screen with a custom content view,
 * and creates or dismisses progress dialogs. All public show methods route through one private
 * builder. The builder shows the dialog first, then sizes the window, sets gravity, sets the
 * animation and sets the content. Progress dialogs are only created, so the caller is responsible
 * for showing them.
 */
package com.welmenex.androidapp.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.dialog.BaseProgressDialog;

/**
 * 对话框工具类
 */
public class DialogUtils {
    /**
     * This animation is passed only by the bottom variants. The centre variants pass 0, which
     * keeps the window's default animation.
     */
    private static int animationStyle = R.style.anima_dialog;

    /**
     * The dialog is shown before its window is configured, and the view goes in through
     * Window.setContentView, replacing the dialog's default layout. A centre dialog that is not
     * full width gets three quarters of the screen width; for example, a width of 1080 gives
     * 1080*3/4 = 810. A bottom dialog that is not full width only gets a gravity change and no
     * setLayout call.
     */
    private static AlertDialog createDialog(Context context, View view, DialogGravity gravity, int resAnim, boolean cancelable, boolean isFullWidth) {
        AlertDialog ad = new AlertDialog.Builder(context).create();
        ad.setCanceledOnTouchOutside(cancelable);
        ad.show();
        Window window = ad.getWindow();
        if (gravity == DialogGravity.BOOTOM) {
            window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
            if (isFullWidth) {
                window.setLayout(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } else if (gravity == DialogGravity.CENTER) {
            window.setGravity(Gravity.CENTER);
            if (isFullWidth) {
                window.setLayout(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                window.setLayout(ScreenUtils.getScreenWidth() * 3 / 4, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        // Zero or a negative value leaves the animation unchanged.
        if (resAnim > 0) {
            window.setWindowAnimations(resAnim);
        }
        window.setContentView(view);
        return ad;
    }

    /**
     * Null-safe: a null dialog, or one that is not showing, is ignored.
     */
    public static void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static AlertDialog showBottomDialog(Context context, View view) {
        return createDialog(context, view, DialogGravity.BOOTOM, animationStyle, true, false);
    }

    public static AlertDialog showBottomDialogFullWidth(Context context, View view, boolean isFullWidth) {
        return createDialog(context, view, DialogGravity.BOOTOM, animationStyle, true, isFullWidth);
    }

    public static AlertDialog showBottomDialogOptions(Context context, View view, boolean isFullWidth, boolean cancelable) {
        return createDialog(context, view, DialogGravity.BOOTOM, animationStyle, cancelable, isFullWidth);
    }

    public static AlertDialog showCenterDialog(Context context, View view) {
        return createDialog(context, view, DialogGravity.CENTER, 0, true, false);
    }

    public static AlertDialog showCenterDialogCancelable(Context context, View view, boolean cancelable) {
        return createDialog(context, view, DialogGravity.CENTER, 0, cancelable, false);
    }

    public static AlertDialog showCenterDialogOptions(Context context, View view, boolean isFullWidth, boolean cancelable) {
        return createDialog(context, view, DialogGravity.CENTER, 0, cancelable, isFullWidth);
    }

    /**
     * The returned dialog is not shown. Outside-touch cancellation follows the flag, but back-key
     * cancellation is left at the dialog's default.
     */
    public static ProgressDialog createProgressDialog(Context context, String progressTips, boolean cancelable) {
        BaseProgressDialog progressDialog = new BaseProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.setTips(progressTips);
        return progressDialog;
    }

    public static ProgressDialog createLoadingDialog(Context context, boolean cancelable) {
        BaseProgressDialog progressDialog = new BaseProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.setTips(context.getString(R.string.loading_progress_dialog_text));
        return progressDialog;
    }

    public static ProgressDialog createSpinnerDialog(Context context, boolean cancelable) {
        ProgressDialog progressDialog = new BaseProgressDialog(context, true);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        return progressDialog;
    }

    public static void dismissAlertDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The constant BOOTOM is spelled this way and is matched by the builder's comparisons.
     */
    public enum DialogGravity {
        BOOTOM,
        CENTER
    }
}
