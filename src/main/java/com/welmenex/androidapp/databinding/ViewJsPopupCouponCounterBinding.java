/*
 * Gives typed access to the two text views of the view_js_popup_coupon_counter layout and offers
 * static ways to obtain that binding. Each inflate overload adds the default component when none
 * is passed and finishes in inflateInternal with the same layout id. The bind overloads wrap a
 * view that already exists. A subclass locates the views and passes them into the protected
 * constructor in a fixed order.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewJsPopupCouponCounterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCounter;
    @NonNull
    public final android.widget.TextView tvPostfix;

    /**
     * The counter view comes first and the postfix view second, and the field count goes to
     * ViewDataBinding as given.
     */
    protected ViewJsPopupCouponCounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCounter
        , android.widget.TextView tvPostfix
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCounter = tvCounter;
        this.tvPostfix = tvPostfix;
    }

    /**
     * Delegates with DataBindingUtil's default component, which is null unless one has been set.
     */
    @NonNull
    public static ViewJsPopupCouponCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, so no container supplies layout params.
     */
    @NonNull
    public static ViewJsPopupCouponCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJsPopupCouponCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJsPopupCouponCounterBinding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_js_popup_coupon_counter, null, false, component);
    }

    /**
     * Following LayoutInflater, root provides layout params for the inflated view, and if
     * attachToRoot is true it also becomes the view's parent.
     */
    @Deprecated
    @NonNull
    public static ViewJsPopupCouponCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJsPopupCouponCounterBinding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_js_popup_coupon_counter, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ViewJsPopupCouponCounterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The returned binding is cast to this class, so a view bound to some other binding type
     * causes ClassCastException.
     */
    @Deprecated
    public static ViewJsPopupCouponCounterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJsPopupCouponCounterBinding)bind(component, view, com.welmenex.androidapp.R.layout.view_js_popup_coupon_counter);
    }
}
