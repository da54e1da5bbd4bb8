/*
 * Exposes the views of the home_tab_h5_template layout: a HomeTabNestedWebView, a ProgressBar, and
 * the binding of an included no-network layout, kept as vErrorState. Callers get an instance
 * through bind for an existing view or through one of the inflate overloads. All of these end in
 * ViewDataBinding.bind or inflateInternal with this layout's id, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.hometab.view.HomeTabNestedWebView;

public abstract class HomeTabH5TemplateBinding extends ViewDataBinding {
    /**
     * Holds a nested binding rather than a view, so the included layout's own views are reached
     * through it.
     */
    @NonNull
    public final LayoutNonetworkBinding vErrorState;
    @NonNull
    public final ProgressBar vProgressBar;
    @NonNull
    public final HomeTabNestedWebView vWebView;

    /**
     * Parameters arrive in the order error state, progress bar, web view, and the subclass must
     * follow that order.
     */
    protected HomeTabH5TemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutNonetworkBinding vErrorState
        , ProgressBar vProgressBar
        , HomeTabNestedWebView vWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vErrorState = vErrorState;
        this.vProgressBar = vProgressBar;
        this.vWebView = vWebView;
    }

    @Deprecated
    public static HomeTabH5TemplateBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (HomeTabH5TemplateBinding)bind(component, view, R.layout.home_tab_h5_template);
    }
    public static HomeTabH5TemplateBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeTabH5TemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTabH5TemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout params for the inflated view.
        return (HomeTabH5TemplateBinding)inflateInternal(inflater, R.layout.home_tab_h5_template, root, attachToRoot, component);
    }
    @NonNull
    public static HomeTabH5TemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeTabH5TemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeTabH5TemplateBinding)inflateInternal(inflater, R.layout.home_tab_h5_template, null, false, component);
    }
}
