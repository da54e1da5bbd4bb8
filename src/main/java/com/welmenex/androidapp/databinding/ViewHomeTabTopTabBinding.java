/*
 * Exposes the category label, scroll view and tab container of the view_home_tab_top_tab layout as
 * public fields, and offers static factories that create the binding. Each inflate overload fills
 * in the default component when none is given and ends in inflateInternal with the same layout id.
 * The bind overloads do the same for a view that is already inflated. A concrete subclass finds
 * the views and hands them to the protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHomeTabTopTabBinding extends ViewDataBinding {
    @NonNull
    public final com.welmenex.androidapp.view.IconfontTextView tvCategory;
    @NonNull
    public final android.widget.HorizontalScrollView vScrollView;
    @NonNull
    public final android.widget.LinearLayout vTabContainer;

    /**
     * The subclass passes the three views in this parameter order, and the field count is
     * forwarded unchanged to ViewDataBinding.
     */
    protected ViewHomeTabTopTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welmenex.androidapp.view.IconfontTextView tvCategory
        , android.widget.HorizontalScrollView vScrollView
        , android.widget.LinearLayout vTabContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategory = tvCategory;
        this.vScrollView = vScrollView;
        this.vTabContainer = vTabContainer;
    }

    /**
     * Takes the component from DataBindingUtil's default, which stays null unless the app sets
     * one.
     */
    @NonNull
    public static ViewHomeTabTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, so the new root gets no layout params from a
     * container.
     */
    @NonNull
    public static ViewHomeTabTopTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHomeTabTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeTabTopTabBinding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_home_tab_top_tab, null, false, component);
    }

    /**
     * As with LayoutInflater, root supplies layout params for the new view, and when attachToRoot
     * is true it also becomes that view's parent.
     */
    @Deprecated
    @NonNull
    public static ViewHomeTabTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHomeTabTopTabBinding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_home_tab_top_tab, root, attachToRoot, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static ViewHomeTabTopTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this type, so a view whose binding belongs to another class raises
     * ClassCastException.
     */
    @Deprecated
    public static ViewHomeTabTopTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHomeTabTopTabBinding)bind(component, view, com.welmenex.androidapp.R.layout.view_home_tab_top_tab);
    }
}
