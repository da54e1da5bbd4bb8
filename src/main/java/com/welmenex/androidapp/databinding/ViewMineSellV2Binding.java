/*
 * Exposes the banner view and the container of the view_mine_sell_v2 layout as public fields, and
 * offers static factories for creating the binding. The inflate overloads add the default
 * component when none is given and all end in inflateInternal with this layout id. The bind
 * overloads serve views that are already inflated. A concrete subclass locates both views and
 * passes them to the protected constructor in the declared order.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMineSellV2Binding extends ViewDataBinding {
    @NonNull
    public final com.welmenex.androidapp.module.mine.view.MineSellBannerViewV2 vBannerV2;
    @NonNull
    public final android.widget.LinearLayout vContainer;

    /**
     * The banner comes first and the container second, and the field count goes unchanged to
     * ViewDataBinding.
     */
    protected ViewMineSellV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welmenex.androidapp.module.mine.view.MineSellBannerViewV2 vBannerV2
        , android.widget.LinearLayout vContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBannerV2 = vBannerV2;
        this.vContainer = vContainer;
    }

    /**
     * Delegates with DataBindingUtil's default component, which may be null.
     */
    @NonNull
    public static ViewMineSellV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, so no container layout params are given.
     */
    @NonNull
    public static ViewMineSellV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMineSellV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewMineSellV2Binding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_mine_sell_v2, null, false, component);
    }

    /**
     * Like LayoutInflater, root provides layout params for the inflated view, and when
     * attachToRoot is true it also takes the view as a child.
     */
    @Deprecated
    @NonNull
    public static ViewMineSellV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMineSellV2Binding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_mine_sell_v2, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from view_mine_sell_v2, using the default component.
     */
    public static ViewMineSellV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casting to this class means a view bound to another binding type raises ClassCastException.
     */
    @Deprecated
    public static ViewMineSellV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMineSellV2Binding)bind(component, view, com.welmenex.androidapp.R.layout.view_mine_sell_v2);
    }
}
