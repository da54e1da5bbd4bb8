/*
 * Shows a centred 239dp-wide dialog that presents a promo code from a LivePopRewardBean and closes
 * when its OK button is tapped. show() first reads the code and does nothing when the bean or its
 * code is missing or empty. Otherwise it shows the dialog, then fills the content text and a usage
 * line in which the quoted code is bold.
 */
package com.ralsavex.welmenex.module.live;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.bean.LivePopRewardBean;
import com.ralsavex.welmenex.module.live.databinding.HblLiveDialogLiveAwaitRewardBinding;
import com.ralsavex.welmenex.module.live.dialog.HblLiveBaseDialog;
import com.welmenex.androidapp.utils.DensityUtils;

import com.annimon.stream.Optional;

/**
 * 看播领取优惠码的弹窗
 */
public final class AwaitRewardDialog extends HblLiveBaseDialog<HblLiveDialogLiveAwaitRewardBinding> {

    private final LivePopRewardBean rewardBean;

    public AwaitRewardDialog(final Activity context, LivePopRewardBean rewardBean) {
        super(context);
        this.rewardBean = rewardBean;
    }

    @Override
    protected int getDefaultWidth() {
        // 239dp converted to pixels for the current screen density.
        return DensityUtils.dp2px(239f);
    }

    @Override
    protected int getDefaultWindowAnimStyleId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hbl_live_dialog_live_await_reward;
    }

    @Override
    protected int getDefaultGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onViewCreated() {

        //点击按钮关闭弹窗
        getBinding().okButton.setOnClickListener(v -> onCloseClicked(v));
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void show() {
        // 优惠券码 为空 不弹窗
        String code = Optional.ofNullable(rewardBean)
                .map(LivePopRewardBean::getPromo_code)
                .orElse("");

        if (TextUtils.isEmpty(code)) {
            return;
        }
        super.show();
        //展示文案
        getBinding().contentText.setText(rewardBean.getPromo_show_text());
        String text = String.format("%s“%s”%s", "使用方法: 下单输入", code, "使用优惠");
        SpannableString spannableString = new SpannableString(text);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // The bold span starts after the prefix and ends before the suffix, so it covers the code
        // together with its quote marks. For code "AB12", the 10-character prefix plus “AB12” (6)
        // plus the 4-character suffix makes length 20, and the span runs from 10 to 16.
        spannableString.setSpan(span, "使用方法: 下单输入".length(),
                text.length() - "使用优惠".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        getBinding().codeText.setText(spannableString);
    }
}
