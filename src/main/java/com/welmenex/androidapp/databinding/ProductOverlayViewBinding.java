/*
 * Exposes the five views of product_overlay_view, a close ImageView and four FrameLayouts, as
 * final fields, with static factories that inflate the layout or wrap an already inflated view.
 * All factories pass the layout id to ViewDataBinding.inflateInternal or bind, and DataBindingUtil
 * supplies the concrete binding whose constructor fills the fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProductOverlayViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivOverlayClose;
    @NonNull
    public final FrameLayout vFindSimilar;
    @NonNull
    public final FrameLayout vIrrelevant;
    @NonNull
    public final FrameLayout vNotInterest;
    @NonNull
    public final FrameLayout vRepeatRecommend;
    /**
     * The concrete binding must pass the four FrameLayouts in this order. They share one type, so
     * a swapped argument still compiles and points a field at the wrong view.
     */
    protected ProductOverlayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivOverlayClose, FrameLayout vFindSimilar, FrameLayout vIrrelevant,
                                        FrameLayout vNotInterest, FrameLayout vRepeatRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOverlayClose = ivOverlayClose;
        this.vFindSimilar = vFindSimilar;
        this.vIrrelevant = vIrrelevant;
        this.vNotInterest = vNotInterest;
        this.vRepeatRecommend = vRepeatRecommend;
    }

    /**
     * With attachToRoot false, root only provides layout params; with true, the overlay is added
     * to root.
     */
    @NonNull
    public static ProductOverlayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductOverlayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProductOverlayViewBinding>inflateInternal(
                inflater, com.welmenex.androidapp.R.layout.product_overlay_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ProductOverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductOverlayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProductOverlayViewBinding>inflateInternal(
                inflater, com.welmenex.androidapp.R.layout.product_overlay_view, null, false, component);
    }

    /**
     * Reuses a view already inflated from product_overlay_view instead of inflating again.
     */
    public static ProductOverlayViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductOverlayViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the generic result of ViewDataBinding.bind to this type.
        return (ProductOverlayViewBinding) bind(component, view, com.welmenex.androidapp.R.layout.product_overlay_view);
    }
}
