// Stand-in for the ixlelor pay SDK's CommonDialog: its Builder builds a plain AlertDialog.
package com.ixlelor.view;

import android.app.AlertDialog;
import android.content.Context;

public class CommonDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
