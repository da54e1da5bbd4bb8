/*
 * Builds its whole layout in code: a white vertical LinearLayout holding a title, the content text
 * and a row of two equally weighted buttons. Both buttons dismiss the dialog and then call the
 * current TipDialogListener, if one is set. setDataAndShow fills the texts from a
 * CommonDialogBean, installs a listener that opens the bean's link on confirm, and shows the
 * dialog.
 */
package com.welmenex.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.router.IntentRouter;

/**
 * 提示类弹窗：标题、内容与“取消/确定”两个按钮
 */
public class TipDialog extends Dialog {

    public interface TipDialogListener {
        void onConfirm();

        void cancel();
    }

    private final TextView titleView;
    private final TextView contentView;
    private TipDialogListener listener;

    public TipDialog(Context context) {
        // An empty title hides the title view, so this form starts with only the content and the
        // buttons.
        this(context, "", "");
    }

    public TipDialog(Context context, String title, String content) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is 20dp converted to pixels. At density 3.0 that is 60px, and the content then
        // gets 30px above and 60px below.
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#0D0E15"));
        titleView.setGravity(Gravity.CENTER);
        contentView = new TextView(context);
        contentView.setTextSize(14);
        contentView.setPadding(0, pad / 2, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        // Dismiss comes before the callback. listener is read at click time, so a later
        // setListener still takes effect.
        buttons.addView(button(context, "取消", v -> {
            dismiss();
            if (listener != null) listener.cancel();
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, "确定", v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
        setText(title, content);
    }

    private static TextView button(Context context, String text, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        view.setOnClickListener(click);
        return view;
    }

    private void setText(String title, String content) {
        titleView.setText(title);
        // The title is GONE when null or empty; the content stays visible even when empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 服务端下发的提示弹窗：确定时打开其 content_link
     */
    public void setDataAndShow(final CommonDialogBean bean) {
        // A null bean leaves the dialog hidden and its listener unchanged.
        if (bean == null) {
            return;
        }
        setText(bean.getTitle(), bean.getContents());
        // Replaces any listener set before; cancel does nothing.
        setListener(new TipDialogListener() {
            @Override
            public void onConfirm() {
                // A null or empty link makes confirm only dismiss the dialog.
                if (!TextUtils.isEmpty(bean.getContent_link())) {
                    IntentRouter.openWebUrlInContext(getContext(), bean.getContent_link());
                }
            }

            @Override
            public void cancel() {
            }
        });
        show();
    }
}
