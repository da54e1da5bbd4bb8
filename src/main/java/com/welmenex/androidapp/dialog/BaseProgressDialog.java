/*
 * Progress dialog with a custom style whose content layout is picked in onCreate. It shows either
 * a spinner with a tips text or only a spinner, depending on the constructor flag.
 */
package com.welmenex.androidapp.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.welmenex.androidapp.R;

public class BaseProgressDialog extends ProgressDialog {
    /**
     * Only the two-argument constructor can set this, so the one-argument form always shows the
     * tips layout.
     */
    private boolean isOnlyCircleBar = false;
    private String tips;

    public BaseProgressDialog(Context context, boolean isOnlyCircleBar) {
        super(context, R.style.base_progress_dialog);
        this.isOnlyCircleBar = isOnlyCircleBar;
    }

    public BaseProgressDialog(Context context) {
        super(context, R.style.base_progress_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public String getTips() {
        return tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tips are read here in onCreate, so setTips must be called before the dialog first shows;
        // later calls do not update the TextView.
        if(!isOnlyCircleBar) {
            setContentView(R.layout.progress_base_dialog);
            TextView tipsTextView = findViewById(R.id.tips);
            // A null tips string shows as empty text.
            tipsTextView.setText(getTips());
        }else{
            setContentView(R.layout.progress_base_dialog_only_circlebar);
        }
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public void show() {
        super.show();
    }
}
