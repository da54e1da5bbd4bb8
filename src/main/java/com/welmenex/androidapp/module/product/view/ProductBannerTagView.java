/*
 * Shows up to three clickable tags under the banner title. setData takes list positions 0 to 2
 * into three fixed slots and ignores later entries. bindTag hides a slot whose entry is absent or
 * has an empty name; otherwise it shows the name and opens the tag's target URL on a debounced
 * tap.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.ProductinfoTagBean;
import com.welmenex.androidapp.databinding.ViewProductBannerTagsBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 商品详情banner title下 tag显示区域 带有基本的跳转功能
 */
public final class ProductBannerTagView extends FrameLayout {

    private final ViewProductBannerTagsBinding binding;

    public ProductBannerTagView(@NonNull Context context) {
        this(context, null);
    }

    @SensorsDataInstrumented
    private void onTagClick(ProductinfoTagBean data, View v) {
        IntentRouter.openWebUrlInContext(getContext(), data.getTarget_url());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null entry is treated as an empty name, so one visibility check covers both cases. The
     * click listener is set only on visible slots.
     */
    private void bindTag(View tagLayout, TextView tagText, ProductinfoTagBean data) {
        String tagName = data == null ? "" : data.getName();
        if (data == null || TextUtils.isEmpty(tagName)) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagText.setText(tagName);
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setOnClickListener(new DebouncedClickListener(v -> onTagClick(data, v)));
        }
    }

    /**
     * A null or empty list hides the whole view. Missing positions fall back to null and hide
     * their slot; a two-tag list shows slots 1 and 2 and hides slot 3.
     */
    public void setData(List<ProductinfoTagBean> tagList) {
        if (CollectionUtils.isListEmpty(tagList)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            bindTag(binding.vTag1, binding.tvTagName1, CollectionUtils.getListItem(tagList, 0, null));
            bindTag(binding.vTag2, binding.tvTagName2, CollectionUtils.getListItem(tagList, 1,null));
            bindTag(binding.vTag3, binding.tvTagName3, CollectionUtils.getListItem(tagList, 2, null));
        }
    }

    public ProductBannerTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and attaches the layout; setData reaches the three slots through this binding.
     */
    public ProductBannerTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewProductBannerTagsBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
