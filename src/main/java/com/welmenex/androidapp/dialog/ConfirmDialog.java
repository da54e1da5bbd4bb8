/*
 * Shows a fixed layout with title, content, version and skip texts and confirm and cancel buttons,
 * and forwards button taps to a ConfirmClickListener. initView binds every view in the
 * constructor, so the setters work any time after construction. A listener must be set before
 * either button is tapped, because onClick throws otherwise.
 */
package com.welmenex.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 通用对话框
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Button confirmButton;
    /**
     * This dialog's own cancel button, which setCancelText acts on.
     */
    public Button cancelButton;
    private TextView titleText;
    private TextView contentText;
    private TextView versionText;
    private TextView skipText;
    private ConfirmClickListener clickListener;
    /**
     * When false, confirm leaves the dialog open and the listener decides when to close it; cancel
     * dismisses either way.
     */
    private boolean closeOnConfirm = true;

    public ConfirmDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.initView();
    }


    private void initView() {
        this.setContentView(R.layout.dialog);
        this.confirmButton = this.findViewById(R.id.btn_confirm);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton = this.findViewById(R.id.btn_cancel);
        this.cancelButton.setOnClickListener(this);
        this.titleText = this.findViewById(R.id.title);
        this.contentText = this.findViewById(R.id.content);
        // Lets long content scroll inside its TextView.
        this.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.versionText = this.findViewById(R.id.version);
        this.skipText = this.findViewById(R.id.dialog_skip);
    }

    public void setCancelText(CharSequence text) {
        cancelButton.setText(text);
    }

    public void setConfirmText(CharSequence text) {
        confirmButton.setText(text);
    }

    public void setContentText(CharSequence text) {
        contentText.setText(text);
    }

    public void setVersionText(CharSequence versionText) {
        this.versionText.setText(versionText);
    }

    public void setSkipText(CharSequence skipText) {
        this.skipText.setText(skipText);
    }

    public void hideSkip() {
        skipText.setVisibility(View.GONE);
    }

    public void setCloseOnConfirm(boolean closeOnConfirm) {
        this.closeOnConfirm = closeOnConfirm;
    }

    /**
     * The skip text gets no handler from this class; only a listener passed here reacts to it, and
     * its clicks bypass onClick.
     */
    public void setSkipClickListener(View.OnClickListener listener) {
        skipText.setOnClickListener(listener);
    }

    public void setDialogClickListener(ConfirmClickListener onDialogClickListener) {
        this.clickListener = onDialogClickListener;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText.setText(titleText);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The click is reported before the exception is thrown, so a tap with no listener set
        // still appears in tracking.
        if (clickListener == null) {
            NullPointerException exception = new NullPointerException("not found onDialogClickListener");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            throw exception;
        }
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // The listener runs before dismissal, so it sees the dialog still showing.
            clickListener.onConfirm();
            if (closeOnConfirm) {
                this.dismiss();
            }

        } else if (id == R.id.btn_cancel) {
            clickListener.cancel();
            this.dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public interface ConfirmClickListener {
        void cancel();

        void onConfirm();
    }
}
