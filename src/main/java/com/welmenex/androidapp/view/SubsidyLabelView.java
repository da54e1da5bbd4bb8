/*
 * Shows a price-drop label made of three text parts: a caption, a price prefix and a price,
 * inflated through a view binding into this frame. Callers pass a label to setData. A null or
 * invalid label hides the whole view; otherwise each part appears only when its text is non-empty.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.databinding.ViewSubsidyLabelBinding;

public final class SubsidyLabelView extends FrameLayout {

    private final ViewSubsidyLabelBinding binding;

    public SubsidyLabelView(@NonNull Context context) {
        this(context, null);
    }

    public SubsidyLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubsidyLabelView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout as a child of this FrameLayout right away, so
        // the binding's views are on screen without an extra addView.
        binding = ViewSubsidyLabelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void setTextOrHide(TextView textView, String text) {
        textView.setText(text);
        // GONE rather than INVISIBLE, so an empty part takes no space, e.g. a label with no prefix
        // puts the price right after the caption.
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setData(ProductListBean.DownPriceLabel label) {
        if (label == null || label.isInValid()) {
            setVisibility(GONE);
            return;
        }
        // Visibility is restored here because an earlier call with a null or invalid label may
        // have left the whole view GONE.
        setVisibility(VISIBLE);
        setTextOrHide(binding.subsidyText, label.text);
        setTextOrHide(binding.symbolText, label.prefix);
        setTextOrHide(binding.priceText, label.price);
    }

}
