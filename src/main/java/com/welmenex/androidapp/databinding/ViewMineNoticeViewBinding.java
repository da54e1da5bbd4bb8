/*
 * Gives typed access to the single notice bar in the view_mine_notice_view layout and offers
 * static ways to get the binding. Each inflate overload fills in the default component when none
 * is given and ends in inflateInternal with this layout id. The bind overloads wrap a view that is
 * already inflated. A subclass finds the notice bar and hands it to the protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMineNoticeViewBinding extends ViewDataBinding {
    @NonNull
    public final com.ralsavex.welmenex.module.widget.noticebar.HblNoticeBar vNoticeBar;

    /**
     * The subclass supplies the notice bar, and the field count is passed through to
     * ViewDataBinding unchanged.
     */
    protected ViewMineNoticeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralsavex.welmenex.module.widget.noticebar.HblNoticeBar vNoticeBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vNoticeBar = vNoticeBar;
    }

    /**
     * Relies on DataBindingUtil's default component, which stays null unless one is set.
     */
    @NonNull
    public static ViewMineNoticeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, so no container layout params are applied.
     */
    @NonNull
    public static ViewMineNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewMineNoticeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewMineNoticeViewBinding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_mine_notice_view, null, false, component);
    }

    /**
     * As LayoutInflater does, root gives the new view its layout params, and if attachToRoot is
     * true it also becomes the view's parent.
     */
    @Deprecated
    @NonNull
    public static ViewMineNoticeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMineNoticeViewBinding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_mine_notice_view, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ViewMineNoticeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this class, so a view bound to a different binding type raises
     * ClassCastException.
     */
    @Deprecated
    public static ViewMineNoticeViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMineNoticeViewBinding)bind(component, view, com.welmenex.androidapp.R.layout.view_mine_notice_view);
    }
}
