/*
 * Two-button message dialog with a title, a scrollable body that renders HTML and two optional
 * extra text lines. The constructor only builds the views, so callers set texts and a listener and
 * then call show(). Either button notifies the TwoButtonClickListener, if one is set, before
 * dismissing.
 */
package com.ralsavex.welmenex.module.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;

/**
 * 包含明确左右按钮的信息弹窗组件
 */

public class TwoButtonDialog extends Dialog implements View.OnClickListener {

    private final String title;
    private final String content;
    private Button confirmButton;
    private Button closeButton;

    private TextView contentView2;
    private TextView contentView3;

    /**
     * Optional; without a listener the buttons only dismiss.
     */
    private TwoButtonClickListener clickListener;

    public TwoButtonDialog(Context ctx, String title, String content) {
        super(ctx, R.style.HblLiveMigrateDialog);
        this.title = title;
        this.content = content;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.hbl_live_sec_btn_dialog);
        confirmButton = findViewById(R.id.message_dialog_btn_confirm);
        closeButton = findViewById(R.id.message_dialog_btn_close);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Default confirm label; setTexts replaces it.
        confirmButton.setText("去开启");
        TextView titleView = findViewById(R.id.message_dialog_title);
        // This local shadows the content field, which is why the field is read through
        // this.content below.
        TextView content = findViewById(R.id.message_dialog_content);

        contentView2 = findViewById(R.id.message_dialog_content2);
        contentView3 = findViewById(R.id.message_dialog_content3);

        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // An empty or null title or content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(this.content)) {
            // The content is parsed as HTML, so tags such as <b> render as styling rather than as
            // text.
            content.setText(Html.fromHtml(this.content));
        }
    }

    /**
     * Each extra line becomes visible only when its text is non-empty; otherwise it stays as the
     * layout sets it. Both button labels are always overwritten, even with null or empty values.
     */
    public void setTexts(String content3, String content, String cancelText, String confirmText) {
        if (!TextUtils.isEmpty(content3)) {
            contentView3.setVisibility(View.VISIBLE);
            contentView3.setText(content3);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView2.setVisibility(View.VISIBLE);
            contentView2.setText(content);
        }
        confirmButton.setText(confirmText);
        closeButton.setText(cancelText);
    }

    public void setClickListener(TwoButtonClickListener dialogClickListener) {
        this.clickListener = dialogClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // The listener runs before dismiss, so it sees the dialog still showing.
        if (id == R.id.message_dialog_btn_confirm) {
            if (clickListener != null) {
                clickListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.message_dialog_btn_close) {
            if (clickListener != null) {
                clickListener.cancel();
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface TwoButtonClickListener {
        void onConfirm();

        void cancel();
    }
}
