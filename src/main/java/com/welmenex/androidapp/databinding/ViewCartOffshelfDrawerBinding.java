/*
 * Exposes the arrow image and state text of the view_cart_offshelf_drawer layout, with static
 * helpers that inflate that layout or bind an existing tree of it. Only these two children are
 * exposed; the root view is not.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCartOffshelfDrawerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.TextView stateText;

    /**
     * Views arrive in the order arrow, then state text, matching ivArrow and tvState, which the
     * subclass reads from slots 2 and 1.
     */
    protected ViewCartOffshelfDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivArrow
        , android.widget.TextView tvState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = ivArrow;
        this.stateText = tvState;
    }

    /**
     * Uses the default component. With attachToRoot false, the parent supplies only layout
     * parameters.
     */
    @NonNull
    public static ViewCartOffshelfDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartOffshelfDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_cart_offshelf_drawer and returns its binding, cast to this
        // type.
        return (ViewCartOffshelfDrawerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welmenex.androidapp.R.layout.view_cart_offshelf_drawer, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCartOffshelfDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartOffshelfDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the root without layout parameters until it is added to
        // a container.
        return (ViewCartOffshelfDrawerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welmenex.androidapp.R.layout.view_cart_offshelf_drawer, null, false, component);
    }
    /**
     * Binds an already inflated tree of this layout instead of inflating a new one.
     */
    public static ViewCartOffshelfDrawerBinding bind(@NonNull android.view.View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCartOffshelfDrawerBinding bindWithComponent(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewCartOffshelfDrawerBinding)bind(component, view, com.welmenex.androidapp.R.layout.view_cart_offshelf_drawer);
    }
}
