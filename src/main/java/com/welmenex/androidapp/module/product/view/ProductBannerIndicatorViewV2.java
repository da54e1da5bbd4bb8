/*
 * Drives the two-section indicator under the product banner: an appearance section for videos and
 * main photos, a flaw section for flaw photos, and a condition tab. setData splits the items into
 * those two lists and concatenates them appearance-first, so banner positions run through all
 * appearance items and then all flaw items. It shows each section's count and selects position 0.
 * selectItem, called as the banner page changes, highlights one section and shows a 1-based number
 * within it. Section taps ask the listener to jump to that section. onLayout hands this view's
 * width to the video play view as the right margin for its tips.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductinfoChildImagesBean;
import com.welmenex.androidapp.databinding.ViewProductBannerIndicatorV2Binding;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 * 详情主图指示器 banner 类型与指示器2.0版本
 */
public final class ProductBannerIndicatorViewV2 extends FrameLayout implements ProductBannerView {

    /**
     * The three lists are cleared and refilled on each setData. The appearance-then-flaw order of
     * allItemList is what the subtraction in selectItem relies on.
     */
    private final List<ProductinfoChildImagesBean> flawPhotoList = new ArrayList<>();
    private final List<ProductinfoChildImagesBean> allItemList = new ArrayList<>();
    private final List<ProductinfoChildImagesBean> videoOrMainPhotoList = new ArrayList<>();
    private final ViewProductBannerIndicatorV2Binding binding;
    private OnIndicatorClickListener indicatorClickListener;
    /**
     * Last type passed to selectItem. It is null until the first selection, so both section taps
     * go through before then.
     */
    private ProductinfoChildImagesBean.ItemType currentType;

    public ProductBannerIndicatorViewV2(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Bound once from the constructor; each handler reads the listener and current type at tap
     * time.
     */
    private void bindClickListeners() {
        binding.conditionLayout.setOnClickListener(v -> onConditionClick(v));
        binding.appearanceLayout.setOnClickListener(v -> onVideoIndicatorClick(v));
        binding.flawLayout.setOnClickListener(v -> onFlawIndicatorClick(v));
    }

    @SensorsDataInstrumented
    private void onConditionClick(View view) {
        if (indicatorClickListener != null) {
            indicatorClickListener.onIndicatorReset();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onVideoIndicatorClick(View view) {
        if (currentType != ProductinfoChildImagesBean.ItemType.VIDEO
                && currentType != ProductinfoChildImagesBean.ItemType.MAIN_PHOTO) {
            ProductinfoChildImagesBean firstVideoOrMainImage = CollectionUtils.getListItem(videoOrMainPhotoList, 0, null);
            if (firstVideoOrMainImage != null) {
                if (indicatorClickListener != null) {
                    indicatorClickListener.onIndicatorClick(firstVideoOrMainImage.getItemType(), false);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFlawIndicatorClick(View view) {
        if (indicatorClickListener != null && currentType != ProductinfoChildImagesBean.ItemType.FLAW_PHOTO) {
            indicatorClickListener.onIndicatorClick(ProductinfoChildImagesBean.ItemType.FLAW_PHOTO, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The video/main check runs first, so an item matching both goes to appearance. Items of any
     * other type are dropped and are counted in neither section.
     */
    private void classifyItem(ProductinfoChildImagesBean item) {
        if (item.isVideoType() || item.isMainPhotoType()) {
            videoOrMainPhotoList.add(item);
        } else if (item.isFlawPhotoType()) {
            flawPhotoList.add(item);
        }
    }

    /**
     * Walks nested groups recursively, so every TextView at any depth inside the section switches
     * between the default bold and default typefaces.
     */
    private void setTextBold(@NonNull ViewGroup viewGroup, boolean bold) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            } else if (childAt instanceof ViewGroup) {
                setTextBold((ViewGroup) childAt, bold);
            }
        }
    }

    @Override
    public void setVideoInfo(String productId, String sid, String link) {

    }

    @Override
    public void setVideoPlayView(ProductBannerVideoPlayView videoPlayView) {
        this.videoPlayView = videoPlayView;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void selectItem(@NonNull ProductinfoChildImagesBean.ItemType itemType, int realPosition) {
        this.currentType = itemType;
        binding.flawLayout.setBackgroundResource(0);
        binding.flawIndicator.setVisibility(View.GONE);
        setTextBold(binding.flawLayout, false);
        binding.appearanceLayout.setBackgroundResource(0);
        binding.appearanceIndicator.setVisibility(View.GONE);
        setTextBold(binding.appearanceLayout, false);
        switch (itemType) {
            case VIDEO:
            case MAIN_PHOTO:
                setTextBold(binding.appearanceLayout, true);
                binding.appearanceLayout.setBackgroundResource(R.drawable.shape_product_banner_indicator_selected_v2);
                binding.appearanceIndicator.setVisibility(View.VISIBLE);
                binding.appearanceNum.setText(String.valueOf(realPosition + 1));
                break;
            case FLAW_PHOTO:
                setTextBold(binding.flawLayout, true);
                binding.flawLayout.setBackgroundResource(R.drawable.shape_product_banner_indicator_selected_v2);
                binding.flawIndicator.setVisibility(View.VISIBLE);
                binding.flawNum.setText(String.valueOf(realPosition + 1 - videoOrMainPhotoList.size()));
                break;
            default:
                break;
        }
    }

    private ProductBannerVideoPlayView videoPlayView;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (videoPlayView != null) {
            videoPlayView.setTipsRightMargin(getWidth());
        }
    }

    @Override
    public void setConditionIndicatorVisible(boolean visible) {
        binding.conditionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setData(List<ProductinfoChildImagesBean> beanList) {
        flawPhotoList.clear();
        allItemList.clear();
        videoOrMainPhotoList.clear();
        Stream.ofNullable(beanList).withoutNulls()
                .forEach(this::classifyItem);
        // 使用时要注意顺序 外观及瑕疵的数量绑定，即带播放图标的视频、主图在外观标识上，瑕疵在瑕疵标识上
        allItemList.addAll(videoOrMainPhotoList);
        allItemList.addAll(flawPhotoList);
        if (allItemList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (videoOrMainPhotoList.isEmpty()) {
            binding.appearanceLayout.setVisibility(View.GONE);
        } else {
            binding.appearanceLayout.setVisibility(VISIBLE);
            binding.appearanceCount.setText(String.valueOf(videoOrMainPhotoList.size()));
        }
        if (flawPhotoList.isEmpty()) {
            binding.flawLayout.setVisibility(View.GONE);
        } else {
            binding.flawLayout.setVisibility(VISIBLE);
            binding.flawCount.setText(String.valueOf(flawPhotoList.size()));
        }
        selectItem(allItemList.get(0).getItemType(),0);
    }

    @Override
    public void setOnIndicatorClickListener(OnIndicatorClickListener indicatorClickListener) {
        this.indicatorClickListener = indicatorClickListener;
    }

    public ProductBannerIndicatorViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductBannerIndicatorViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The listeners are bound after inflation because they target views from the binding.
        super(context, attrs, defStyleAttr);
        binding = ViewProductBannerIndicatorV2Binding.inflate(LayoutInflater.from(context), this, true);
        bindClickListeners();
    }

}
