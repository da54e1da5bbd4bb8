/*
 * Shows a cash-back banner that, when tapped, runs a callback and then starts the bottom panel's
 * buy-now flow. bindData must run first: it stores the NewFloatBean, the ProductBottomPanelView
 * and an optional Action0, and fills the title. show() then makes the view visible above its
 * siblings and fades it in, but does nothing until a bean has been bound. The tap handler reads
 * the same three stored fields at click time.
 */
package com.welmenex.androidapp.module.product.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.NewFloatBean;
import com.welmenex.androidapp.databinding.ViewProductCashBackBinding;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

import rx.functions.Action0;

/**
 * 描述: 商品详情-返现View
 *
 */
public class ProductCashBackView extends FrameLayout {
    private final ViewProductCashBackBinding binding;
    /**
     * Built once in the constructor and reused by show(); each start animates alpha from 0 to 1
     * over 500 ms, so a repeated show() fades in again from fully transparent.
     */
    private final ObjectAnimator fadeAnimator;
    private Action0 clickAction;
    private ProductBottomPanelView bottomPanel;
    private NewFloatBean floatBean;

    /**
     * Instantiates a new {@link ProductCashBackView}.
     *
     * @param context the context
     */
    public ProductCashBackView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new {@link ProductCashBackView}.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ProductCashBackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new {@link ProductCashBackView}.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public ProductCashBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_product_cash_back, this, true);
        // Installed once; because the handler reads the fields when clicked, a later bindData
        // changes what a tap does without touching the listener.
        binding.getRoot().setOnClickListener(new DebouncedClickListener(v -> onCashBackClick(v)));
        fadeAnimator = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0F, 1F);
        fadeAnimator.setDuration(500);
    }

    /**
     * 控件点击时触发
     */
    @SensorsDataInstrumented
    private void onCashBackClick(View v) {
        // 回调
        Optional.ofNullable(clickAction)
                .ifPresent(Action0::call);
        // buyNow runs only after a successful bindData with a non-null panel, while clickAction,
        // if set, always runs first.
        if (floatBean != null && bottomPanel != null) {
            bottomPanel.buyNow();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 绑定数据并设置交互监听
     */
    public boolean bindData(NewFloatBean floatBean, ProductBottomPanelView bottomPanelView, Action0 clickAction) {
        // A null bean returns false and leaves the previously bound bean, panel and action as they
        // were.
        if (floatBean == null) {
            return false;
        }

        // 赋值
        this.floatBean = floatBean;
        this.bottomPanel = bottomPanelView;
        this.clickAction = clickAction;

        binding.titleTextView.setText(floatBean.getDesc());
        // The title is removed from layout when the description is null or empty.
        binding.titleTextView.setVisibility(TextUtils.isEmpty(floatBean.getDesc()) ? GONE : VISIBLE);
        return true;
    }

    /**
     * 显示控件
     */
    public void show() {
        if (floatBean == null) {
            return;
        }
        setVisibility(VISIBLE);
        // Moves this view to the end of its parent's child order so it draws above the other
        // children of that parent.
        bringToFront();

        // 做动画, 渐入
        fadeAnimator.start();
    }
}
