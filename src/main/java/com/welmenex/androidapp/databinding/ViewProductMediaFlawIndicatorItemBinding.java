/*
 * Holds the image, indicator text and border views of one flaw indicator item in
 * R.layout.view_product_media_flaw_indicator_item, typed as HblImageView and HblTextView widgets.
 * It offers static factories that inflate that layout or attach to a view inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * overloads. Only those overloads call ViewDataBinding.bind or inflateInternal and cast the result
 * to this type. All three view references are final and are set once through the protected
 * constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.widget.image.HblImageView;
import com.ralsavex.welmenex.module.widget.text.HblTextView;

public abstract class ViewProductMediaFlawIndicatorItemBinding extends ViewDataBinding {
    @NonNull
    public final HblImageView ivImage;
    @NonNull
    public final HblTextView tvIndicator;
    /**
     * Typed as plain View, so only View members can be used on it without a cast.
     */
    @NonNull
    public final View vBorder;

    /**
     * Subclasses must pass the three views in this order. _localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected ViewProductMediaFlawIndicatorItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, HblImageView ivImage, HblTextView tvIndicator, View vBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvIndicator = tvIndicator;
        this.vBorder = vBorder;
    }

    @Deprecated
    public static ViewProductMediaFlawIndicatorItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from view_product_media_flaw_indicator_item.
        return (ViewProductMediaFlawIndicatorItemBinding) bind(component, view, R.layout.view_product_media_flaw_indicator_item);
    }

    public static ViewProductMediaFlawIndicatorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewProductMediaFlawIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductMediaFlawIndicatorItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ViewProductMediaFlawIndicatorItemBinding) inflateInternal(inflater, R.layout.view_product_media_flaw_indicator_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProductMediaFlawIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductMediaFlawIndicatorItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the view and set its layout
        // parameters.
        return (ViewProductMediaFlawIndicatorItemBinding)inflateInternal(inflater, R.layout.view_product_media_flaw_indicator_item, null, false, component);
    }
}
