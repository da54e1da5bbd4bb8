/*
 * Shows a titled block with two count rows: one for flaw traces and one for passed checks. setData
 * fills both rows from the counts passed in. Tapping the flaw row posts an event through the app's
 * event bus so the hosting page can make its sliding tab flicker. setTitle and setDividerVisible
 * can be called at any time and only touch their own child views.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventSlidingTabFlicker;
import com.welmenex.androidapp.databinding.ViewProductFlawCheckBinding;
import com.welmenex.androidapp.utils.EventBusUtils;

import java.text.MessageFormat;

public final class ProductFlawCheckView extends FrameLayout {

    private final ViewProductFlawCheckBinding binding;

    public ProductFlawCheckView(@NonNull Context context) {
        this(context, null);
    }

    public ProductFlawCheckView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFlawCheckView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's root a child of this FrameLayout, so
        // the binding fields are usable right after construction.
        binding = ViewProductFlawCheckBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void showFlawIcons() {
        int flawWarningResId = R.mipmap.ic_flaw_warning_icon_inner;
        binding.ivFlawInfo.setImageResource(flawWarningResId);

        int flawPassedResId = R.mipmap.ic_flaw_passed_icon_inner;
        binding.ivPassedInfo.setImageResource(flawPassedResId);
    }

    public void setData(final String productId, final int defectsNum, final int noDefectsNum, final boolean showFlawIcon) {

        // The flaw row stays visible for a zero count (0 still shows "0处瑕疵痕迹"), while the passed
        // row below is shown only for a count of at least one.
        binding.vFlawInfo.setVisibility(defectsNum >= 0 ? VISIBLE : GONE);
        binding.tvFlawInfo.setText(MessageFormat.format("{0}处瑕疵痕迹", defectsNum));

        binding.vPassedInfo.setVisibility(noDefectsNum > 0 ? VISIBLE : GONE);
        binding.tvPassedInfo.setText(MessageFormat.format("{0}处查验通过", noDefectsNum));

        // The click listener is set on every call, and a later setData replaces the earlier one.
        binding.vFlawInfo.setOnClickListener(this::onFlawClick);

        // When showFlawIcon is false, the image views keep whatever image the layout or an earlier
        // call gave them.
        if (showFlawIcon) {
            showFlawIcons();
        }
    }


    private void onFlawClick(View v) {
        // 通知当前页面的滑动Tab闪烁提示
        EventSlidingTabFlicker event = new EventSlidingTabFlicker(Color.parseColor("#F9B500"), 500L, getContext().getClass().getName());
        EventBusUtils.postSafely(event);
    }

    public void setTitle(final String title) {
        binding.tvTitle.setText(title);
    }

    public void setDividerVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the divider's space, so the content below it does not
        // shift.
        binding.vTopDivider.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
