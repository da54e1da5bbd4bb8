/*
 * Shows up to three size-comparison cards in fixed slots. setData trims the input to the first
 * three non-null entries, makes the view visible and posts the layout step so it runs once the
 * view has a width. layoutItems then splits that width into three equal cards, and bindItem fills
 * or hides each slot.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductAttrReferenceBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewProductSizeCompareBinding;
import com.welmenex.androidapp.databinding.ViewProductSizeCompareItemBinding;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

/**
 * 商详的尺码对比模块
 *
 */
public final class ProductSizeCompareView extends FrameLayout {

    private static final int EXTRA_OFFSET = 0;
    /**
     * 图片间距总和（px）
     */
    private static final int ITEM_GAP = DensityUtils.dpToPx(2) * 2;

    /**
     * 每行展示的列数
     */
    private final static int COLUMN_COUNT = 3;
    private final ViewProductSizeCompareBinding viewBinding;


    public ProductSizeCompareView(@NonNull Context context) {
        this(context, null);
    }

    public ProductSizeCompareView(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSizeCompareView(@NonNull Context context,
                                  @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        viewBinding = ViewProductSizeCompareBinding.inflate(LayoutInflater.from(context), this, true);

    }

    /**
     * 设置数据
     *
     * @param sizeList 尺码对比列表
     */
    public void setData(@NonNull final List<ProductAttrReferenceBean> sizeList) {
        // Null entries are dropped before the limit, so [null, A, B, C, D] keeps A, B and C. A
        // null or empty list still makes the view visible, with all three slots hidden.
        final List<ProductAttrReferenceBean> itemList = Stream.ofNullable(sizeList)
                .filter(Preconditions::isNotNull)
                .limit(COLUMN_COUNT)
                .toList();
        setVisibility(View.VISIBLE);

        // Posting defers the sizing until after layout, since getWidth() is zero before the view
        // has been laid out.
        post(() -> layoutItems(itemList));

    }

    /**
     * 布局尺码对比图
     */
    private void layoutItems(List<ProductAttrReferenceBean> viewLists) {
        // With a width of 1080 px, no padding and a 12 px gap, each card is (1080 - 12) / 3 = 356
        // px wide.
        final int itemWidth = (getWidth() - getPaddingStart() - getPaddingEnd() - ITEM_GAP) /
                COLUMN_COUNT - EXTRA_OFFSET;
        // 图片宽高比为 86:61
        final int itemHeight = (int) (itemWidth * 61F / 86 + 0.5f);

        // Missing positions fall back to null, which bindItem turns into a hidden slot.
        final ProductAttrReferenceBean first = CollectionUtils.getListItem(viewLists, 0, null);
        final ProductAttrReferenceBean second = CollectionUtils.getListItem(viewLists, 1, null);
        final ProductAttrReferenceBean third = CollectionUtils.getListItem(viewLists, 2, null);

        bindItem(viewBinding.vFirstItem, first, itemWidth, itemHeight);
        bindItem(viewBinding.vSecondItem, second, itemWidth, itemHeight);
        bindItem(viewBinding.vThirdItem, third, itemWidth, itemHeight);
    }

    private void bindItem(@NonNull final ViewProductSizeCompareItemBinding binding,
                          @Nullable final ProductAttrReferenceBean sizeInfo,
                          final int itemImgWidth, final int itemImgHeight) {
        if (sizeInfo == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);

        // The size is written into the image's existing layout params; if it has none, its size is
        // left unchanged.
        Optional.ofNullable(binding.picView.getLayoutParams())
                .ifPresent(itemLayoutParams -> {
                    itemLayoutParams.width = itemImgWidth;
                    itemLayoutParams.height = itemImgHeight;
                });

        // Entries where isCan_accommodate is true and false get two different color resources,
        // applied to both the name and the size label.
        final int colorId = sizeInfo.isCan_accommodate() ? R.color.N0D0E15 : R.color.CCCCCC;
        final int textColor = ContextCompat.getColor(getContext(), colorId);

        ImageLoader.getEngine().loadUrlImage(binding.picView, sizeInfo.getImg_url());
        binding.nameText.setText(sizeInfo.getName());
        binding.sizeText.setText(sizeInfo.getSize());

        binding.nameText.setTextColor(textColor);
        binding.sizeText.setTextColor(textColor);
    }
}
