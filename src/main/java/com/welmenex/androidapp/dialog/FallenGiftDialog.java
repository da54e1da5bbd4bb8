/*
 * A full-display promo dialog with no window animation. showPromo fills the description, amount,
 * rule text and countdown from a PopBean, then shows the dialog; a null bean dismisses it instead.
 * Click handlers are debounced. The use and close handlers dismiss before notifying the callback,
 * while the detail handler notifies without dismissing. When the countdown completes, the dialog
 * dismisses and reports onCountdownEnd.
 */
package com.welmenex.androidapp.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.PromoCodeBean;
import com.welmenex.androidapp.databinding.DialogFallenGiftBinding;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.mpt.android.stv.b_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class FallenGiftDialog extends BaseBindingDialog<DialogFallenGiftBinding> {

    /**
     * Optional; every handler checks for null, so events are dropped when no callback is set.
     */
    private FallenGiftCallback callback;

    public FallenGiftDialog(@NonNull Activity context) {
        super(context);
    }

    public void setCallback(FallenGiftCallback callback) {
        this.callback = callback;
    }

    /**
     * Each listener is wrapped in DebouncedClickListener so that rapid repeat taps go through its
     * debounce before reaching the handlers.
     */
    @Override
    protected void initViews() {
        binding.closeIcon.setOnClickListener(new DebouncedClickListener(this::onUseClick));
        binding.useButton.setOnClickListener(new DebouncedClickListener(this::onCloseClick));
        binding.image.setOnClickListener(new DebouncedClickListener(this::onDetailClick));
    }

    /**
     * Dismisses first, so the callback runs with the dialog already closing. The click is tracked
     * last.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        dismiss();
        if (this.callback != null) {
            this.callback.onCloseClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Registered on the counter in showPromo. Unlike the click handlers, it records no click
     * tracking.
     */
    private void onCountdownFinished() {
        dismiss();
        if (this.callback != null) {
            this.callback.onCountdownEnd();
        }
    }

    @SensorsDataInstrumented
    private void onUseClick(View v) {
        dismiss();
        if (this.callback != null) {
            this.callback.onUseClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Leaves the dialog open, so the callback can show details on top of it.
     */
    @SensorsDataInstrumented
    private void onDetailClick(View v) {
        if (this.callback != null) {
            this.callback.onDetailClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected int getDefaultGravity() {
        return Gravity.CENTER;
    }

    /**
     * Display dimensions are non-negative, so resolveSize passes them through unchanged for both
     * width and height.
     */
    @Override
    protected int getDefaultHeight() {
        return ScreenUtils.getDisplayHeight();
    }

    @Override
    protected int getDefaultWidth() {
        return ScreenUtils.getDisplayWidth();
    }

    @Override
    protected int getAnimStyle() {
        // -1 makes the base class skip setting a window animation.
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fallen_gift;
    }


    /**
     * 拼接使用说明: 限定 + 描述 + 使用
     */
    private void setUseDesc(final String value) {
        // The colour is parsed once and reused for the three appended segments.
        int textColor = Color.parseColor("#FFF7E2");
        binding.description.j();
        binding.description.a(new b_2.a_2("限定").z(textColor).A(DensityUtils.dpToPx(12)).q());
        binding.description.a(
                new b_2.a_2(value).z(textColor).w(1).A(DensityUtils.dpToPx(12)).q());
        binding.description.a(new b_2.a_2("使用").z(textColor).A(DensityUtils.dpToPx(12)).q());
        binding.description.e();
    }

    /**
     * 直接显示
     */
    public void showPromo(final PromoCodeBean.PopBean popBean) {
        // A null bean dismisses the dialog, which does nothing if it is not showing, and leaves
        // the views untouched.
        if (popBean == null) {
            dismiss();
            return;
        }
        setUseDesc(popBean.use_desc);
        binding.price.setText(popBean.money);
        binding.useRule.setText(popBean.condition_value);
        // The completion callback is attached before setData hands the bean to the counter.
        binding.counter.setCompleteCallback(this::onCountdownFinished);
        binding.counter.setData(popBean);
        // show is ignored while already showing, so a second showPromo call refreshes the content
        // in place.
        show();
    }


    /**
     * A class with empty defaults, so callers override only the events they need.
     */
    public static class FallenGiftCallback {
        public void onUseClick() {
        }

        public void onDetailClick() {
        }

        public void onCountdownEnd() {
        }

        public void onCloseClick() {
        }
    }
}
