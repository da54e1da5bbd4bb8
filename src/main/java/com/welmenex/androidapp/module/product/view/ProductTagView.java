/*
 * Renders a price tag from one ProductinfoPriceTag: a background whose border and fill come from
 * the bean's color strings, an optional leading image, optional text and an optional trailing
 * image. setData hides the whole tag for a null bean and hides each part whose source string is
 * empty.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductinfoPriceTag;
import com.welmenex.androidapp.databinding.ViewProductTagBinding;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.list.ViewUtils;

public class ProductTagView extends FrameLayout {

    private final Context context;
    private final ViewProductTagBinding viewBinding;

    public ProductTagView(@NonNull Context context) {
        this(context, null);
    }

    public ProductTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_product_tag, this, true);

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setData(ProductinfoPriceTag bean) {
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // A fresh drawable is mutated and set on every call, so tinting it does not affect other users
        // of the resource. It must be a GradientDrawable for the cast.
        viewBinding.tagLayout.setBackground(context.getDrawable(R.drawable.product_item_tag_bg).mutate());
        GradientDrawable gradientDrawable = (GradientDrawable) viewBinding.tagLayout.getBackground();
        // Border and text both fall back to this same color resource when their strings do not
        // parse; the border below is 1 px wide.
        int defaultColor = ContextCompat.getColor(getContext(), R.color.F20A0A);
        //描边
        gradientDrawable.setStroke(1, ViewUtils.parseColor(bean.getBroadColor(), defaultColor));
        // A fill color that cannot be parsed leaves the fill the drawable resource already has.
        Integer defaultBgColor = ViewUtils.parseColorOrNull(bean.getBackGroundColor());
        if (defaultBgColor != null) {
            gradientDrawable.setColor(defaultBgColor);
        }
        //字体颜色
        int textColor = ViewUtils.parseColor(bean.getTextColor(), defaultColor);
        viewBinding.tagText.setTextColor(textColor);

        if (TextUtils.isEmpty(bean.getBeforeImage())) {
            viewBinding.beforeImage.setVisibility(GONE);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.beforeImage.getLayoutParams();
            // The bean's width is divided by 3 before dp conversion, so 60 becomes 20 dp; the
            // height is left to the layout.
            layoutParams.width = DensityUtils.dpToPx(bean.getBeforeImageWidth() / 3.0F);
            viewBinding.beforeImage.setLayoutParams(layoutParams);
            viewBinding.beforeImage.setVisibility(VISIBLE);
            GlideImageLoader.loadSizedImage(context, viewBinding.beforeImage, bean.getBeforeImage());
        }

        // The trailing image uses the same sizing rule as the leading one.
        if (TextUtils.isEmpty(bean.getAfterImage())) {
            viewBinding.afterImage.setVisibility(GONE);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.afterImage.getLayoutParams();
            layoutParams.width = DensityUtils.dpToPx(bean.getAfterImageWidth() / 3.0F);
            viewBinding.afterImage.setLayoutParams(layoutParams);
            viewBinding.afterImage.setVisibility(VISIBLE);
            GlideImageLoader.loadSizedImage(context, viewBinding.afterImage, bean.getAfterImage());
        }

        // Empty text hides only the label while the images can still show, so a tag may consist of
        // images alone.
        if (TextUtils.isEmpty(bean.getText())) {
            viewBinding.tagText.setVisibility(GONE);
        } else {
            viewBinding.tagText.setVisibility(VISIBLE);
            viewBinding.tagText.setText(bean.getText());
        }
    }
}
