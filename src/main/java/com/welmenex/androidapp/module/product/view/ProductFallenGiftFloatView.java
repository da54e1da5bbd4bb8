/*
 * Shows a floating gift overlay with a countdown and an amount, hidden again when the countdown
 * completes or the close button is tapped. setData shows the view only for a pop bean with time
 * left and hands that bean to the counter. Closing hides the view and, if a bean was bound,
 * reports the close to the server, logging failures only.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.PromoCodeBean;
import com.welmenex.androidapp.databinding.ViewProductFallenGiftFloatBinding;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.retrofit.RetrofitClientManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

/**
 * 描述: 商详天降好礼浮层
 *
 */
public final class ProductFallenGiftFloatView extends FrameLayout {

    private final ViewProductFallenGiftFloatBinding binding;
    // 当前数据
    private PromoCodeBean.PopBean popBean;

    public ProductFallenGiftFloatView(@NonNull Context context) {
        this(context, null);
    }

    public ProductFallenGiftFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductFallenGiftFloatView(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Being clickable makes the overlay consume touches on its area so they do not reach views
        // underneath it.
        setClickable(true);
        setFocusableInTouchMode(true);

        binding = ViewProductFallenGiftFloatBinding.inflate(LayoutInflater.from(context), this,
            true);
        // 倒计时完成隐藏控件
        binding.vCounter.setCompleteCallback(this::hide);
        // 关闭按钮
        binding.ivClose.setOnClickListener(new DebouncedClickListener(v -> onCloseClick(v)));
    }

    /**
     * 隐藏控件
     */
    private void hide() {
        // Used as the counter's completion callback, so expiry hides the overlay without reporting
        // a close to the server.
        setVisibility(GONE);
    }

    /**
     * 点击关闭按钮
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // 隐藏
        setVisibility(GONE);
        // 上报日志
        reportCloseBehavior();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 上报关闭行为
     */
    private void reportCloseBehavior() {
        // Nothing is reported when no data was ever bound.
        if (popBean == null) {
            return;
        }
        RetrofitClientManager.getApiService()
                .promoCodeLayerClose()
                .subscribe(v -> {
                    // A null or unsuccessful reply and a request error are only logged; nothing is
                    // retried.
                    if (v == null || !v.isSuccess()) {
                        AppLogger.error("", "上报商详天降好礼浮层关闭行为失败: {0}", JsonUtils.toJson(v));
                    }
                }, e -> AppLogger.error("", "上报商详天降好礼浮层关闭行为异常: {0}", e));
    }

    /**
     * 绑定数据
     */
    public void setData(final PromoCodeBean.PopBean pop) {
        // 没有数据就不显示吧
        if (pop == null || pop.getLeftSeconds() <= 0) {
            // Zero or negative remaining seconds (for example 0) hide the overlay instead of
            // starting a countdown that has already run out.
            setVisibility(GONE);
            return;
        }
        // 显示控件
        setVisibility(VISIBLE);

        // 赋值
        this.popBean = pop;
        // 倒计时绑定数据并开启
        binding.vCounter.setData(pop);

        // 降多少钱
        binding.tvDesc.setText(pop.money);
    }
}
