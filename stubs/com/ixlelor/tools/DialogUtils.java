// Stand-in for the ixlelor pay SDK's DialogUtils: closes a dialog that is showing, and shows a toast.
// The SDK's own loading dialog is never shown by this stand-in, so there is none to close.
package com.ixlelor.tools;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

public class DialogUtils {
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public static void dismissLoading() {
    }

    public static void showToast(Context context, String msg, int duration) {
        if (context != null) Toast.makeText(context, msg, duration).show();
    }
}
