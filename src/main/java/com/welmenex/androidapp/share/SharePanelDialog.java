/*
 * Shows a bottom share panel whose two WeChat options send their taps to a listener the caller
 * supplies, while the shadow area and the close icon both just dismiss it. The caller sets the
 * listener and may hide either option.
 */
package com.welmenex.androidapp.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.DialogSharePanelBinding;
import com.welmenex.androidapp.dialog.BaseBindingDialog;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @ Description: 底部 popup
 */
public final class SharePanelDialog extends BaseBindingDialog<DialogSharePanelBinding> {

    private View.OnClickListener clickListener;

    public SharePanelDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDefaultWidth() {
        return ScreenUtils.getDefaultWidth();
    }

    @Override
    protected int getDefaultHeight() {
        return ScreenUtils.getDefaultHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_panel;
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    protected void initViews() {
        binding.shadowLayout.setOnClickListener(this::onWechatClick);
        // Both options receive the listener held when initViews runs, so a later setClickListener
        // call does not reach them; they share one listener, which must tell them apart by view.
        binding.weixinShareLayout.setOnClickListener(clickListener);
        binding.weixinFriendShareLayout.setOnClickListener(clickListener);
        binding.closeImage.setOnClickListener(this::onCancelClick);
    }

    @SensorsDataInstrumented
    private void onWechatClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFirstOptionVisible(boolean visible) {
        // The first option is weixinFriendShareLayout and the second is weixinShareLayout; GONE
        // also frees the hidden option's space.
        binding.weixinFriendShareLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSecondOptionVisible(boolean visible) {
        binding.weixinShareLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
