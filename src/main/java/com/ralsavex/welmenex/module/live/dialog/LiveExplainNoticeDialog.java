/*
 * Tells the viewer that a product is being explained in a live room and offers to jump there. The
 * constructor only builds the views, so the caller must call show(). show() marks the notice as
 * shown, publishes it on the "live_explain_notice" bus channel and reports the exposure. Confirm
 * opens the notice's room, finishes the current LiveRoomActivity if the dialog sits on one, and
 * then reports the click.
 */
package com.ralsavex.welmenex.module.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.EventSocketLiveNotice;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.LiveDataBus;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;

/**
 * 直播页 讲解消息提醒
 */
public class LiveExplainNoticeDialog extends Dialog implements View.OnClickListener {

    private final EventSocketLiveNotice bean;
    private final Context context;

    public LiveExplainNoticeDialog(Context context, EventSocketLiveNotice bean) {
        super(context, R.style.HblLiveMigrateDialog);
        this.bean = bean;
        this.context = context;
        initView();
    }

    /**
     * The bean is dereferenced here, so it must be non-null when the dialog is constructed.
     */
    private void initView() {
        setContentView(R.layout.hbl_live_dialog_live_explainnotice);
        LinearLayout rootView = findViewById(R.id.root);
        LinearLayout layout = findViewById(R.id.layout);
        TextView name = findViewById(R.id.name);
        ImageView img = findViewById(R.id.img);
        Button close = findViewById(R.id.close);
        Button confirm = findViewById(R.id.confirm);

        // Clicks on the root and the inner layout match neither branch in onClick, so they are
        // only tracked and the dialog stays open.
        rootView.setOnClickListener(this);
        layout.setOnClickListener(this);
        close.setOnClickListener(this);
        confirm.setOnClickListener(this);

        name.setText(bean.getProduct_name());
        ImageLoader2.INSTANCE.loadUrlImage(img, bean.getPhoto_url());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        } else if (view.getId() == R.id.confirm) {
            if (bean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            LiveRoomRouterData liveData = new LiveRoomRouterData();
            liveData.setRoomId(bean.getLive_room_id());
            LiveRoomActivity.start(context, liveData, null);
            // The old room is finished after the new one is started, so switching rooms does not
            // leave the previous room behind the new one.
            if (context instanceof LiveRoomActivity) {
                ((LiveRoomActivity) context).finish();
            }
            dismiss();
            LiveReportUtilsKt.liveExplainDialogCLick(bean.getProductid());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        super.show();
        // The flag is set before publishing, so bus observers receive a bean that is already
        // marked as shown.
        bean.setShowed(true);
        LiveDataBus.getInstance().with("live_explain_notice").setValue(bean);
        LiveReportUtilsKt.liveExplainDialog(bean.getProductid());
    }
}
