/*
 * Shows a product's brand block (logo, name and on-sale count from a ProductBrandBean) and opens
 * the brand page on tap. setData drives everything: a null bean hides the whole view, and the
 * snapshot flag decides whether a tap navigates and whether the enter arrow appears. openBrandPage
 * is reached only through the click listener that setData installs.
 */
package com.welmenex.androidapp.module.product.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductBrandBean;
import com.welmenex.androidapp.databinding.ViewProductBrandBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述: 商品详情-品牌 View
 *
 */
public final class ProductBrandView extends FrameLayout {
    private final ViewProductBrandBinding binding;

    public ProductBrandView(@NonNull Context context) {
        this(context, null);
    }

    public ProductBrandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductBrandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout with this view as parent and attaches it, so the binding's root sits
        // inside this FrameLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_product_brand,
            this,
            true
        );
    }

    /**
     * 绑定数据并设置交互监听
     *
     * @param bean         数据
     * @param snapShotMode 若为快照模式, 一切处理都应该是空置状态
     */
    public void setData(final ProductBrandBean bean, final boolean snapShotMode) {
        // A null bean hides the block; a later non-null call makes it visible again.
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        GlideImageLoader.loadSizedImage(getContext(), binding.brandLogoView, bean.getLogoImageUrl());
        binding.brandNameView.setText(bean.getName());
        binding.onSaleInfoView.setText(String.format("在售商品数: %s", bean.getOnsaleNum()));
        // The listener is replaced on every setData call and captures that call's bean and
        // snapshot flag, so a tap acts on the most recently bound data.
        binding.getRoot().setOnClickListener(new DebouncedClickListener(v ->
            openBrandPage(snapShotMode, bean, v)
        ));
        // In snapshot mode the enter arrow is removed from layout, matching the tap that no longer
        // navigates.
        binding.enterBrandView.setVisibility(snapShotMode ? GONE : VISIBLE);
    }

    @SensorsDataInstrumented
    private void openBrandPage(boolean snapShotMode, ProductBrandBean bean, View v) {
        // In snapshot mode the tap is only passed to the analytics helper; no page is opened.
        if (snapShotMode) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Opening the page needs an Activity; with any other Context the tap is only tracked.
        if (getContext() instanceof Activity) {
            IntentRouter.openWebUrl((Activity) getContext(), bean.getBrandPageTargetUrl());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
