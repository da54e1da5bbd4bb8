/*
 * A feedback overlay laid over a list item, offering up to four actions: find similar, irrelevant,
 * not interested and repeated recommendation. Each setter shows its button and wires a click only
 * for a non-null callback, and each callback receives this overlay so the caller can read
 * getAdapterPosition. showAt makes the overlay visible and stores the position. A tap on the root
 * hides it and runs the optional close callback, while remove hides it without that callback.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.databinding.ProductOverlayViewBinding;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 浮层 View
 */
public final class ProductOverlayView extends FrameLayout {

    private final ProductOverlayViewBinding binding;

    /* 当前位置 */
    private int position;

    /*** 主动关闭回调 */
    @Nullable
    private Action0 closeAction;

    public ProductOverlayView(@NonNull Context context) {
        this(context, null);
    }

    public ProductOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.product_overlay_view, this, true);
        // 拦截 MotionEvent
        setClickable(true);
        // Together with setClickable, these flags make the overlay take touches and focus itself,
        // so taps land here rather than on views beneath it.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setupRootClick();
    }

    private void setupRootClick() {
        // Any tap on the root that no child button consumes closes the overlay.
        binding.getRoot().setOnClickListener(this::onCloseClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        setVisibility(GONE);
        // The close callback runs only for this root tap and after the view is hidden; remove and
        // the action buttons never call it.
        Optional.ofNullable(closeAction).ifPresent(Action0::call);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFindSimilarClick(Action1<ProductOverlayView> action, View v) {
        // Unlike the three feedback buttons, this one shows no toast, and the overlay stays
        // visible unless the callback hides it.
        action.call(this);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onIrrelevantClick(Action1<ProductOverlayView> action, View v) {
        showFeedbackToast();
        action.call(this);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNotInterestClick(Action1<ProductOverlayView> action, View v) {
        showFeedbackToast();
        action.call(this);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRepeatRecommendClick(Action1<ProductOverlayView> action, View v) {
        showFeedbackToast();
        action.call(this);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 一键反馈后的提示
     */
    private void showFeedbackToast() {
        ToastUtils.showShortToast("已收到您的反馈");
    }

    /* 移除浮层 */
    public void remove() {
        AppLogger.log("", "移除猜你喜欢浮层: {0}", String.valueOf(hashCode()));
        setVisibility(View.GONE);
    }

    /* 获取当前位置 */
    public int getAdapterPosition() {
        // Returns the value last passed to showAt, or 0 before any call; remove does not reset it.
        return position;
    }

    /* 展示浮层 */
    public void showAt(final int position) {
        AppLogger.log("", "展示猜你喜欢浮层: {0}", String.valueOf(hashCode()));
        setVisibility(View.VISIBLE);
        this.position = position;
    }

    /*** 设置一键找同款触发回调 */
    public void setFindSimilarAction(@Nullable Action1<ProductOverlayView> action) {
        // A null callback hides the button and clears its listener, so an action set earlier is
        // dropped.
        if (action == null) {
            binding.vFindSimilar.setVisibility(GONE);
            binding.vFindSimilar.setOnClickListener(null);
        } else {
            binding.vFindSimilar.setVisibility(VISIBLE);
            binding.vFindSimilar.setOnClickListener(new DebouncedClickListener(v -> onFindSimilarClick(action, v)));
        }
    }

    /*** 设置不相关触发回调 */
    public void setIrrelevantAction(@Nullable Action1<ProductOverlayView> action) {
        if (action == null) {
            binding.vIrrelevant.setVisibility(GONE);
            binding.vIrrelevant.setOnClickListener(null);
        } else {
            binding.vIrrelevant.setVisibility(VISIBLE);
            binding.vIrrelevant.setOnClickListener(new DebouncedClickListener(v -> onIrrelevantClick(action, v)));
        }
    }

    /**
     * 设置主动关闭事件回调
     */
    public void setManualCloseAction(@Nullable Action0 action) {
        // Stored as given and read at each root tap, so replacing it changes what the next close
        // runs; null means nothing runs.
        this.closeAction = action;
    }

    /*** 设置不感兴趣触发回调 */
    public void setNotInterestAction(@Nullable Action1<ProductOverlayView> action) {
        if (action == null) {
            binding.vNotInterest.setVisibility(GONE);
            binding.vNotInterest.setOnClickListener(null);
        } else {
            binding.vNotInterest.setVisibility(VISIBLE);
            binding.vNotInterest.setOnClickListener(new DebouncedClickListener(v -> onNotInterestClick(action, v)));
        }
    }

    /*** 设置重复推荐触发回调 */
    public void setRepeatRecommendAction(@Nullable Action1<ProductOverlayView> action) {
        if (action == null) {
            binding.vRepeatRecommend.setVisibility(GONE);
            binding.vRepeatRecommend.setOnClickListener(null);
        } else {
            binding.vRepeatRecommend.setVisibility(VISIBLE);
            binding.vRepeatRecommend.setOnClickListener(new DebouncedClickListener(v -> onRepeatRecommendClick(action, v)));
        }
    }
}
