/*
 * Activity tips bar for product details. It inflates its layout into itself and either shows the
 * given text or hides itself when there is nothing to show.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.databinding.ViewProductActTipsBinding;

/**
 * 商品详情活动提示栏
 * <p>
 * {@link com.welmenex.androidapp.databinding.ViewProductActTipsBinding}
 * <pre>{@code
 * val view = ProductActTipsView(this)
 * view.setData(tips)
 * }</pre>
 */
public final class ProductActTipsView extends FrameLayout {

    private final ViewProductActTipsBinding binding;

    public ProductActTipsView(@NonNull Context context) {
        this(context, null);
    }

    public ProductActTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductActTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the inflated layout is added as this frame's child at
        // construction.
        binding = ViewProductActTipsBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );
    }

    public void setData(final String tips) {
        // Null and empty strings both count as empty. GONE also removes the bar's space from the
        // layout.
        if (TextUtils.isEmpty(tips)) {
            setVisibility(GONE);
        } else {
            // Made visible again explicitly, so a bar hidden by an earlier empty call shows up
            // once text arrives.
            setVisibility(VISIBLE);
            binding.tips.setText(tips);
        }
    }
}
