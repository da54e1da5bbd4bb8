/*
 * Bottom full-screen menu offering share and report. Each action dismisses the dialog, then calls
 * the caller's MoreActionCallback if one was given.
 */
package com.ralsavex.welmenex.module.live;

import android.app.Activity;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.dialog.AnchoredDialog;
import com.ralsavex.welmenex.module.live.utils.LiveGuideUtils;

public class LiveMoreDialog extends AnchoredDialog implements View.OnClickListener {
    private final MoreActionCallback clickCallback;

    public LiveMoreDialog(Activity activity, MoreActionCallback callback) {
        super(activity, R.style.HblLiveFullscreenDialogBottom);
        this.clickCallback = callback;
        setContentView(R.layout.hbl_live_dialog_live_more);

        setAnchors(activity.getWindowManager(), activity.getWindow(), null, null);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        LiveGuideUtils.setupFullScreenDialog(this, activity);

        // The root view is registered too, but onClick has no branch for its id, so tapping it
        // only records the click.
        findViewById(R.id.rootview).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.jubao).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.close) {
            dismiss();
        } else if (resId == R.id.share) {
            // The dialog is dismissed before the callback runs; with a null callback the tap just
            // closes the menu.
            dismiss();
            if (clickCallback != null) {
                clickCallback.onShare();
            }
        } else if (resId == R.id.jubao) {
            dismiss();
            if (clickCallback != null) {
                clickCallback.onReport();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Callback supplied by the host to carry out the two menu actions.
     */
    public interface MoreActionCallback {

        void onShare();

        void onReport();
    }
}
