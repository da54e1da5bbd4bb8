/*
 * Shows a fixed-layout prompt with a confirm button and a close button, and the caller supplies an
 * OnConfirmClickListener. Each button click is reported to the analytics helper after it is
 * handled. Outside touches never dismiss the dialog, because the override of
 * setCanceledOnTouchOutside ignores its argument.
 */
package com.welmenex.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.welmenex.androidapp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FollowMessageDialog extends Dialog implements View.OnClickListener {
    private Button confirmButton, closeButton;
    private OnConfirmClickListener clickListener;

    public FollowMessageDialog(Context context) {
        super(context, R.style.myDialogTheme);
        initView();
    }


    private void initView() {
        setContentView(R.layout.follow_message_dialog);
        confirmButton = findViewById(R.id.message_dialog_btn_confirm);
        closeButton = findViewById(R.id.message_dialog_btn_close);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The confirm label is set in code, so it replaces whatever text the layout gives that
        // button.
        confirmButton.setText("去开启");

        // The true passed here has no effect, because the override below always forwards false.
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置确认点击监听
     */
    public void setDialogClickListener(OnConfirmClickListener dialogClickListener) {
        this.clickListener = dialogClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_dialog_btn_close:
                dismiss();
                break;
            // Confirm dismisses only when a listener is set; with none, tapping it leaves the
            // dialog open.
            case R.id.message_dialog_btn_confirm:
                if (clickListener != null) {
                    clickListener.onConfirm();
                    dismiss();
                }

                break;
            default:
                break;
        }
        // Runs after the switch for every clicked view, including close clicks and unknown ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 始终不允许点击外部取消
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(false);
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

}
