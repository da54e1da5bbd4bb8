/*
 * Fills a product's condition text, user condition description, remark and a grid of flaw photos
 * from a ProductInfoBean through view binding. setData sets the text at once but posts the photo
 * build, because each cell's size comes from getWidth(), which stays 0 until layout. Photos are
 * placed six to a row with 5 dp gaps. Tapping a photo reports the click and opens the picture
 * viewer at that photo's position, with all photos attached.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.PopProductConditionBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoPicMediaItem;
import com.welmenex.androidapp.bean.ProductInfoPicRouterData;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewProductPopFlawBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.StringJoinUtils;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 成色与瑕疵展示
 */
public final class ProductPopFlawLayout extends FrameLayout {
    /**
     * Inflated with attach set to true, so the binding's root is already a child of this layout.
     */
    private final ViewProductPopFlawBinding binding;
    /**
     * Kept from the last setData and sent with click reports and viewer routing.
     */
    private String productId;

    public ProductPopFlawLayout(@NonNull Context context) {
        this(context, null);
    }

    public ProductPopFlawLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductPopFlawLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewProductPopFlawBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void setupBadImages(ProductInfoBean infoBean) {
        setupPhotos(infoBean.badImages);
    }

    private void setupCondition(final String condition) {
        if (TextUtils.isEmpty(condition)) {
            binding.tvConditionInfo.setVisibility(GONE);
        } else {
            binding.tvConditionInfo.setVisibility(VISIBLE);
            binding.tvConditionInfo.setText(condition);
        }
    }

    @SensorsDataInstrumented
    private void onPhotoClick(String pic, int position, ArrayList<String> allPics, View view) {
        // The position and the photo list both refer to the filtered list, so the viewer opens on
        // the tapped image.
        UmStatUtil.Companion.reportProductImgClickAtPosition(productId, pic, position);
        ProductInfoPicRouterData picData = new ProductInfoPicRouterData();
        picData.setPosition(position);
        picData.setProductId(productId);
        picData.setProductArea("Detail");
        picData.setMediaItems(ProductInfoPicMediaItem.convert(allPics));
        IntentRouter.openProductInfoPic(getContext(), picData, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setupPhotos(final List<String> photos) {
        // Clearing first keeps repeated setData calls from stacking grids; null and empty URLs are
        // dropped before any index is given out.
        binding.vPhotoContainer.removeAllViews();
        ArrayList<String> satisfiedPhotos = new ArrayList<>();
        Stream.ofNullable(photos).filterNot(TextUtils::isEmpty).forEach(satisfiedPhotos::add);
        if (CollectionUtils.isEmpty(satisfiedPhotos)) {
            binding.vPhotoContainer.setVisibility(GONE);
            return;
        }
        binding.vPhotoContainer.setVisibility(VISIBLE);
        int paddingH = getPaddingStart() + getPaddingEnd();
        int photoSpace = DensityUtils.dpToPx(5f);
        // Six cells and five gaps fill the inner width; for a width of 1080, no padding and 15 px
        // gaps, (1080 - 75) / 6 = 167.
        int size = (getWidth() - paddingH - 5 * photoSpace) / 6;
        AppLogger.log("", "paddingH: {0}, photoItemSpace: {1}, width: {2}, measureW: {3}, size: {4}",
                paddingH, photoSpace, getWidth(), getMeasuredWidth(), size);
        LinearLayout layout = null;
        for (int i = 0; i < satisfiedPhotos.size(); i++) {
            String pic = satisfiedPhotos.get(i);
            // A new row starts on every sixth photo, with a vertical spacer before every row
            // except the first.
            if (layout == null || (i % 6) == 0) {
                if (binding.vPhotoContainer.getChildCount() != 0) {
                    Space photoSpace2 = new Space(getContext());
                    binding.vPhotoContainer.addView(photoSpace2,
                            new LayoutParams(photoSpace, photoSpace));
                }
                layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                binding.vPhotoContainer.addView(layout,
                        new LayoutParams(LayoutParams.MATCH_PARENT, size));
            }
            // A horizontal spacer goes before each photo except the first in its row.
            if (layout.getChildCount() != 0) {
                Space photoSpace2 = new Space(getContext());
                layout.addView(photoSpace2, new LayoutParams(photoSpace, photoSpace));
            }
            ImageView ivPhoto = new ImageView(getContext());
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(ivPhoto, new LayoutParams(size, size));
            ImageLoader.getEngine().loadUrlImage(ivPhoto, pic);
            // Copied into a final local so each listener keeps its own index.
            final int itemPosition = i;
            ivPhoto.setOnClickListener(new DebouncedClickListener(v ->
                    onPhotoClick(pic, itemPosition, satisfiedPhotos, v)));
        }
    }

    private void setupRemark(final String remark) {
        if (TextUtils.isEmpty(remark)) {
            binding.tvConditionRemark.setVisibility(GONE);
        } else {
            binding.tvConditionRemark.setVisibility(VISIBLE);
            binding.tvConditionRemark.setText(remark);
        }
    }

    /**
     * Text comes from conditionDesc, then from the array joined by newlines, then from a fixed
     * hint when both are empty; a null condition hides the view.
     */
    private void setupUserDesc(final PopProductConditionBean condition) {
        if (condition == null) {
            binding.tvUserDescInfo.setVisibility(GONE);
            return;
        }
        binding.tvUserDescInfo.setVisibility(VISIBLE);
        String conditionDesc = condition.getConditionDesc();
        List<String> conditionDescArr = condition.getConditionDescArr();
        if (TextUtils.isEmpty(conditionDesc)) {
            if (CollectionUtils.isNotEmpty(conditionDescArr)) {
                conditionDesc = StringJoinUtils.joinFiltered("\n", true, conditionDescArr);
            } else {
                conditionDesc = "";
            }
        }
        if (TextUtils.isEmpty(conditionDesc)) {
            conditionDesc = "想了解更多商品细节，可放大商品图查看";
        }
        binding.tvUserDescInfo.setText(conditionDesc);
    }

    public void setData(ProductInfoBean infoBean) {
        if (infoBean == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        this.productId = infoBean.productID;
        setupCondition(infoBean.conditionLevelDesc);
        setupUserDesc(infoBean.popProductCondition);
        setupRemark(infoBean.conditionLevelDescRemark);
        // Posted so the grid is built after layout, when getWidth() has a real value.
        post(() -> setupBadImages(infoBean));
    }
}
