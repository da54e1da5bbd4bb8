/*
 * A FrameLayout whose content is the seller-guide layout, inflated once through its view-binding
 * class. It holds no state and adds no behavior of its own.
 */
package com.welmenex.androidapp.module.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.databinding.ViewSearchJumpSellerBinding;

/**
 * 搜索页跳转卖家的引导View
 */
public final class SearchJumpSellerView extends FrameLayout {

    public SearchJumpSellerView(@NonNull Context context) {
        this(context, null);
    }

    public SearchJumpSellerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchJumpSellerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, the inflated views become children of this frame. The returned
        // binding is not kept, so no child view is referenced afterwards.
        ViewSearchJumpSellerBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
