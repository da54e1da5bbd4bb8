/*
 * Supplementary information bar for product details. The layout is inflated into this frame once,
 * at construction. Each setData call then either fills the text or collapses the whole view.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.databinding.ViewProductAdditionalTipsBinding;

/**
 * 商品详情补充信息栏
 * <p>
 * {@link com.welmenex.androidapp.databinding.ViewProductAdditionalTipsBinding}
 * <pre>{@code
 * val view = ProductAdditionalTipsView(this)
 * view.setData(tips)
 * }</pre>
 */
public final class ProductAdditionalTipsView extends FrameLayout {

    private final ViewProductAdditionalTipsBinding binding;

    public ProductAdditionalTipsView(@NonNull Context context) {
        this(context, null);
    }

    public ProductAdditionalTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductAdditionalTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding keeps a reference to the inflated TextView, which setData writes into.
        binding = ViewProductAdditionalTipsBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
    }

    public void setData(final String tips) {
        // TextUtils.isEmpty accepts null, so a missing value hides the bar just as an empty one
        // does, and GONE frees its space.
        if (TextUtils.isEmpty(tips)) {
            setVisibility(GONE);
        } else {
            // Reset to VISIBLE each time, so that earlier hiding does not stick once real text is
            // supplied.
            setVisibility(VISIBLE);
            binding.additionalInfo.setText(tips);
        }
    }
}
