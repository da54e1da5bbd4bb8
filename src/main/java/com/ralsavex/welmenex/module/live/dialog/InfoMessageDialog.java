/*
 * Plain dialog that shows one line of text; the layout is set in the constructor, so updateTitle
 * can find its text view at any time afterwards.
 */
package com.ralsavex.welmenex.module.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralsavex.welmenex.module.live.R;

/**
 * 普通信息弹窗组件
 */
public class InfoMessageDialog extends Dialog {

    public InfoMessageDialog(Context ctx) {
        super(ctx, R.style.HblLiveNormalDialog);
        setContentView(R.layout.hbl_live_info_message);
    }

    public void updateTitle(String showText) {
        TextView tipText = findViewById(R.id.jm_t);
        tipText.setText(showText);
    }

}
