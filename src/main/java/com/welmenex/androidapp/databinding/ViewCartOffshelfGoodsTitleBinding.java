/*
 * Exposes the single title TextView of the view_cart_offshelf_goods_title layout, with static
 * methods that inflate the layout or bind an already inflated view of it.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCartOffshelfGoodsTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The constructor's tvTitle view is kept as titleText, which is final and set only here.
     */
    protected ViewCartOffshelfGoodsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = tvTitle;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot false, the parent only lends
     * layout parameters.
     */
    @NonNull
    public static ViewCartOffshelfGoodsTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartOffshelfGoodsTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_cart_offshelf_goods_title and returns its binding, cast to
        // this type.
        return (ViewCartOffshelfGoodsTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welmenex.androidapp.R.layout.view_cart_offshelf_goods_title, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCartOffshelfGoodsTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartOffshelfGoodsTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root has no layout parameters until a container adds it.
        return (ViewCartOffshelfGoodsTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welmenex.androidapp.R.layout.view_cart_offshelf_goods_title, null, false, component);
    }
    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static ViewCartOffshelfGoodsTitleBinding bind(@NonNull android.view.View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCartOffshelfGoodsTitleBinding bindWithComponent(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view.
        return (ViewCartOffshelfGoodsTitleBinding)bind(component, view, com.welmenex.androidapp.R.layout.view_cart_offshelf_goods_title);
    }
}
