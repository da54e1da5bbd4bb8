/*
 * Keeps one lazily created InfoMessageDialog per manager and reuses it to show changing text.
 * showDialog creates the dialog on first use and otherwise dismisses the visible one. It then
 * updates the text, applies the stored cancelable flag and shows the dialog again. safeShow and
 * safeDismiss wrap these calls and swallow any Throwable.
 */
package com.ralsavex.welmenex.module.live.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogManager {
    private final Context context;
    private InfoMessageDialog dialog;
    /**
     * Read on every showDialog call, so setCancelable only takes effect at the next show.
     */
    private boolean cancelable = true;
    private DialogDismissListener listener;

    public DialogManager(Context context) {
        this.context = context;
    }

    public DialogManager(Context context, DialogDismissListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static DialogManager create(Context ctx) {
        return new DialogManager(ctx);
    }

    public static DialogManager createWithListener(Context ctx, DialogDismissListener listener) {
        return new DialogManager(ctx, listener);
    }

    public void dismissDialog() {
        // Dismissing is skipped when no dialog has been created yet or the dialog is already
        // hidden.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    public void safeDismiss() {
        try {
            dismissDialog();
        } catch (Throwable ignored) {
        }
    }

    public void safeShow(String showText) {
        try {
            showDialog(showText);
        } catch (Throwable ignored) {
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void showDialog(String showText) {
        if (dialog == null) {
            dialog = new InfoMessageDialog(context);
            // The back-key hook is attached only when the dialog is first created, and only if a
            // listener was given to the constructor.
            if (listener != null) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // A repeat count of 0 skips the auto-repeated events of a held key.
                        // Returning false leaves the dialog's own back handling in place, so a
                        // cancelable dialog still closes.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            listener.onBackPressed();
                        }
                        return false;
                    }
                });
            }
        } else {
            dismissDialog();
        }
        //更新文本
        dialog.updateTitle(showText);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);//dialog外部不消失
        try {
            dialog.show();
        } catch (Exception e) {

        }
    }

    public interface DialogDismissListener {
        void onBackPressed();
    }
}
