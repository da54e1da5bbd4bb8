/*
 * Explains one buyer medal: the level string picks a title and description, and the constructor
 * inflates, fills and shows the dialog at once, so callers only need to construct it.
 */
package com.ralsavex.welmenex.module.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;

/**
 * 等级说明弹窗
 *
 */
public class UserLevelInfoDialog extends Dialog implements View.OnClickListener {

    private final String level;

    public UserLevelInfoDialog(Context context, String level) {
        super(context, R.style.HblLiveMigrateDialog);
        this.level = level;
        setupContent();
    }

    @SuppressLint("SetTextI18n")
    private void setupContent() {
        setContentView(R.layout.hbl_live_userlevelinfo_dialog);
        TextView contentView = findViewById(R.id.live_userlevel_content);
        findViewById(R.id.message_dialog_close).setOnClickListener(this);
        TextView titleView = findViewById(R.id.live_userlevel_title);
        // Only "1", "2" and "3" set text; any other value keeps the layout's default text, and a
        // null level throws NullPointerException in the switch.
        switch (level){
            case "1":
                titleView.setText("【星禾拔草机】勋章是什么？");
                contentView.setText("近期在直播间购买过可获得【星禾拔草机】勋章");
                break;
            case "2":
                titleView.setText("【星禾白富美】勋章是什么？");
                contentView.setText("近期在直播间购买金额大于2w可获得【星禾白富美】勋章");
                break;
            case "3":
                titleView.setText("【星禾代言人】勋章是什么？");
                contentView.setText("近期在直播间购买金额大于5w可获得【星禾代言人】勋章");
                break;
        }
        show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the close view dismisses the dialog, but every click is tracked.
        if (view.getId() == R.id.message_dialog_close) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
