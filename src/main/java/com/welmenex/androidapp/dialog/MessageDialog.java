/*
 * Presents a titled, scrollable message with a confirm button and a close button, to prompt the
 * user to turn something on. The confirm button calls the caller's OnConfirmListener but does not
 * close the dialog. The caller reports the outcome through setOpened, which either dismisses with
 * a success toast or relabels the button. Once opened is true, confirm clicks are ignored.
 */
package com.welmenex.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageDialog extends Dialog implements View.OnClickListener {
    public static boolean enabled = false;
    private Button confirmButton, closeButton;
    private TextView titleView, contentView;
    /**
     * Set only through setOpened; while true, the confirm button does nothing.
     */
    private boolean opened = false;
    private OnConfirmListener confirmListener;
    private String title, content;

    public MessageDialog(Context context, String title, String content) {
        super(context, R.style.myDialogTheme);
        this.title = title;
        this.content = content;
        initView();
    }


    private void initView() {
        setContentView(R.layout.message_dialog);
        confirmButton = findViewById(R.id.message_dialog_btn_confirm);
        closeButton = findViewById(R.id.message_dialog_btn_close);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.setText("去开启");
        titleView = findViewById(R.id.message_dialog_title);
        contentView = findViewById(R.id.message_dialog_content);
        // Lets long content scroll inside its TextView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // An empty or null title or content keeps whatever text the layout gives those views.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    /**
     * 设置是否已开启，已开启时关闭弹窗并提示
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        // Example: setOpened(true) closes the dialog and shows the success toast; setOpened(false)
        // keeps it open and changes the confirm label from its initial text to a shorter one.
        if (opened) {
            dismiss();
            ToastUtils.showShortToast("开启消息通知成功");
        } else {
            confirmButton.setText("开启");
        }
    }

    /**
     * 设置开启按钮文本
     *
     * @param text 按钮文本
     */
    public void setConfirmText(String text) {
        // Replaces the label set in initView or by setOpened(false), until one of those sets it
        // again.
        confirmButton.setText(text);
    }

    /**
     * 设置确认点击监听
     */
    public void setConfirmListener(OnConfirmListener dialogClickListener) {
        this.confirmListener = dialogClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_dialog_btn_close:
                dismiss();
                break;
            case R.id.message_dialog_btn_confirm:
                // Once opened, confirm clicks are swallowed, though the click is still tracked
                // below.
                if (opened) {
                    break;
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /** 与 OnConfirmListener 相同 */
    public interface ConfirmListener extends OnConfirmListener {
    }
}
