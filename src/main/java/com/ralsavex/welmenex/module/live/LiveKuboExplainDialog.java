/*
 * Builds, shows and reports exposure of a full-screen popup in a single constructor call, with the
 * product image loaded from the item. The single button sends a click report carrying the same
 * room id and product pid as the exposure report, then dismisses.
 */
package com.ralsavex.welmenex.module.live;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;

/**
 * 仓库小哥飞奔中的讲解弹窗
 */
public class LiveKuboExplainDialog extends Dialog {

    public LiveKuboExplainDialog(Activity activity, LiveShelvesProductBean item, String liveRoomId) {
        super(activity, R.style.HblLiveMigrateDialog);

        setContentView(R.layout.hbl_live_dialog_live_kubo_explain);

        // The full-screen window setup runs after the content view is set.
        LiveGuideUtils.setupFullScreenDialog(this, activity);

        findViewById(R.id.btn).setOnClickListener(v -> onKnowClick(liveRoomId, item, v));

        ImageView img = findViewById(R.id.img);
        // An empty image URL skips loading and leaves the layout's default image in place.
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoader2.INSTANCE.loadUrlImage(img, item.getImg());
        }

        show();

        // Exposure is reported only after show() has been called.
        LiveReportUtilsKt.liveKuboDialogShow(
                "库位播迭代1",
                liveRoomId,
                item.getPid(),
                "直播间",
                "库位播迭代1_仓库小哥飞奔中"
        );
    }


    @SensorsDataInstrumented
    private void onKnowClick(final String liveRoomId, final LiveShelvesProductBean item, View view) {
        // The click report is sent before dismiss, and its arguments match the exposure report
        // apart from the last label.
        LiveReportUtilsKt.liveKuboDialogClick(
                "库位播迭代1",
                liveRoomId,
                item.getPid(),
                "直播间",
                "点击库位播迭代1_仓库小哥飞奔中弹窗_知道了"
        );
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
