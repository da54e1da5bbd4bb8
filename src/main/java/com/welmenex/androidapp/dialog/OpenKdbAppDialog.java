/*
 * Asks the user whether to open another app, showing optional content text above a cancel button
 * and an open button. It builds on BaseBindingDialog, supplying the layout, a 250dp width, centred
 * gravity and the click wiring in initViews. The open button dismisses the dialog, then tries the
 * launch through IntentRouter and shows a toast if it fails.
 */
package com.welmenex.androidapp.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.DialogOpenKdbAppBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OpenKdbAppDialog extends BaseBindingDialog<DialogOpenKdbAppBinding> {
    /**
     * Kept for initViews, which reads it once to fill the content view and then show or hide it.
     */
    private final CharSequence content;

    public OpenKdbAppDialog(@NonNull Context context, final CharSequence content) {
        super(context);
        this.content = content;
    }

    @SensorsDataInstrumented
    private void onCloseClick(final View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOpenClick(final View view) {
        // Dismissed before the launch attempt, so the dialog closes whether or not the launch
        // works.
        dismiss();
        // A false return means the app could not be launched; the toast then asks the user to
        // check that it is installed.
        if (!IntentRouter.launchZhiboApp(getContext())) {
            ToastUtils.showLongToast("打开失败, 请检查是否已安装开店宝APP");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    protected int getDefaultWidth() {
        return DensityUtils.dpToPx(250f);
    }

    @Override
    protected void initViews() {
        binding.tvContent.setText(content);
        // Null or empty content hides the view entirely instead of leaving a blank line.
        binding.tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        binding.tvCancelBtn.setOnClickListener(this::onCloseClick);
        // Only the open button is debounced, so rapid taps do not start repeated launches.
        binding.tvConfigmBtn.setOnClickListener(new DebouncedClickListener(this::onOpenClick));
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_kdb_app;
    }
}
