/*
 * Renders a horizontal row of reference images for a product attribute. Each image is sized at 95
 * percent of the width and height given in its bean. setData posts the rendering. renderReferences
 * clears the row, drops null entries, and computes one shared gap from the view's current width.
 * Every image then gets that gap as its end margin before being loaded and added.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.ProductAttrReferenceBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

import com.annimon.stream.Stream;

import java.util.List;

/**
 * 商品详情属性容量信息栏
 */
public final class ProductAttrsCapacityView extends LinearLayout {

    /**
     * Gap used when there are zero or one images, since there is nothing between them to spread
     * space over.
     */
    private static final int defaultSpacing = 0;
    /**
     * 图片之间的最大间距
     */
    private static final int maxSpacing = DensityUtils.dpToPx(7f);
    /**
     * The same factor scales both the image sizes and the widths summed for spacing, so the two
     * calculations agree.
     */
    static final Float scaleFactor = 0.95f;

    public ProductAttrsCapacityView(Context context) {
        this(context, null);
    }

    public ProductAttrsCapacityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductAttrsCapacityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Example: view 1000 px wide with three images 300 wide, each scaled to 285, giving 855. The
     * 145 px left over divided by 2 gaps gives 72, which is then capped at maxSpacing. Images
     * wider than the view give a negative gap, which is raised to 0. The division is integer
     * division.
     */
    private int calculateSpacing(List<ProductAttrReferenceBean> dataList) {
        var count = CollectionUtils.getListSize(dataList);
        if (count <= 1) return defaultSpacing;

        var allViewWidth = Stream.ofNullable(dataList)
                .mapToInt(bean -> (int) (bean.getWidth() * scaleFactor))
                .sum();
        // 剩余宽度平均分配到各图片之间的间隔中
        return Math.min(maxSpacing, Math.max(
                0,
                (getWidth() - allViewWidth) / (count - 1)
        ));
    }

    /**
     * 绘制属性容量的图片列表
     */
    private void renderAttrValues(final ProductInfoBean.ProductAttrValuesBean info) {
        // Only forwards to renderReferences.
        renderReferences(info);
    }

    /**
     * 绘制参考图片
     */
    private void renderReferences(@NonNull final ProductInfoBean.ProductAttrValuesBean info) {
        // Null entries are filtered out here, so both the spacing count and the loop see only real
        // items.
        var attrRefList = Stream
                .ofNullable(info.reference)
                .filter(Preconditions::isNotNull)
                .toList();
        // Clears the earlier images, so calling setData again replaces the row instead of
        // appending to it.
        removeAllViews();

        var spacing = calculateSpacing(attrRefList);

        for (final ProductAttrReferenceBean item : attrRefList) {
            var imageView = new ImageView(getContext());
            // 按比例缩小图片尺寸
            var itemLayoutParams = new ViewGroup.MarginLayoutParams((int) (item.getWidth() * scaleFactor),
                    (int) (item.getHeight() * scaleFactor));
            imageView.setLayoutParams(itemLayoutParams);
            // Every image gets the same end margin, the last one included.
            itemLayoutParams.setMarginEnd(spacing);

            GlideImageLoader.loadSizedImage(getContext(), imageView, item.getImg_url());
            addView(imageView);
        }
    }

    public void setData(@NonNull ProductInfoBean.ProductAttrValuesBean info) {
        // Posted so that the rendering, and the getWidth read inside calculateSpacing, run on a
        // later main-thread turn instead of during this call. If the width is still 0 then, the
        // gap falls to 0.
        post(() -> renderAttrValues(info));
    }
}
