/*
 * Shows a title and a scrollable message with no buttons of its own, to explain a permission
 * request. Its show, dismiss and cancel catch any exception from the framework call and log it.
 * Callers can therefore invoke them without guarding, but they never learn that the call failed.
 */
package com.welmenex.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.logs.LogUtils;

public class PermissionDialog extends Dialog {
    private TextView titleView, contentView;
    private String title, content;

    public PermissionDialog(Context context, String title, String content) {
        super(context, R.style.myDialogTheme);
        this.title = title;
        this.content = content;
        initView();
    }

    private void initView() {
        setContentView(R.layout.permission_dialog);
        titleView = findViewById(R.id.message_dialog_title);
        contentView = findViewById(R.id.message_dialog_content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Null or empty values leave the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    @Override
    public void cancel() {
        // All three overrides follow the same pattern: the exception is logged and not rethrown,
        // so code after the call keeps running.
        try {
            super.cancel();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    public interface Callback2 {
        void onAction();
    }
}
