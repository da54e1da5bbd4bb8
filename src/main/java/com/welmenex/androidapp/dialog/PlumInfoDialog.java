/*
 * A plain dialog using the plum_nomal_dialog style and plum_info_message layout; setTitleText
 * writes text into the jm_t view.
 */
package com.welmenex.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.welmenex.androidapp.R;

public class PlumInfoDialog extends Dialog {
	/**
	 * 提示对话框
	 */
	public PlumInfoDialog(Context context) {
		super(context, R.style.plum_nomal_dialog);
		setContentView(R.layout.plum_info_message);
	}

	public void setTitleText(String msg){
		((TextView) findViewById(R.id.jm_t)).setText(msg);
	}
}
