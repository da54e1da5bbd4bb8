/*
 * Keeps one lazily created PlumInfoDialog per helper and reuses it for each text message. The
 * first showDialogWithText call creates the dialog; later calls dismiss the showing one before
 * setting the new text and showing it again. dismissQuietly and showMessage wrap the other calls
 * so nothing thrown escapes.
 */
package com.welmenex.androidapp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogHelper {
    private PlumInfoDialog dialog;
    private Context context;
    /**
     * Read at each show, so a change takes effect from the next showDialogWithText call.
     */
    private boolean cancelable = true;

    private OnKeyBackListener listener;
    public interface OnKeyBackListener {
        void onBack();
    }

    public DialogHelper(Context context) {
        this.context = context;
    }

    public static DialogHelper newInstance(Context context) {
        return new DialogHelper(context);
    }

    public DialogHelper(Context context, OnKeyBackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static DialogHelper newInstanceWithListener(Context context, OnKeyBackListener listener) {
        return new DialogHelper(context, listener);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public void dismissQuietly() {
        try {
            this.dismissDialog();
        } catch (Throwable err) {
        }
    }


    public void showMessage(String message) {
        try {
            this.showDialogWithText(message);
        } catch (Throwable err) {
        }

    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void showDialogWithText(String text) {
        if (dialog == null) {
            dialog = new PlumInfoDialog(context);
            // The key listener is attached once, when the dialog is created, and only when a
            // listener was given.
            if (listener != null) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        //按下的如果是BACK
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            // A repeat count of 0 skips the auto-repeat events of a held key.
                            listener.onBack();
                        }
                        // Returning false leaves back handling to the dialog, so it can still
                        // cancel when cancelable.
                        return false;
                    }
                });
            }
        } else {
            dismissDialog();
        }
        dialog.setTitleText(text);
        dialog.setCancelable(cancelable);
        // Outside taps never close it; only back can, and only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }
}
