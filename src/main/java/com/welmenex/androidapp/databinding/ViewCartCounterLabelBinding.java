/*
 * Holds the views of the view_cart_counter_label layout (icon, name, counter and a divider view)
 * as non-null fields. It also provides the static ways to inflate or bind that layout. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass R.layout.view_cart_counter_label to ViewDataBinding and return
 * the concrete subclass.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewCartCounterLabelBinding extends ViewDataBinding {
  /**
   * The implementation class passes the same view here as for vDivider, so divider and vDivider
   * refer to one object.
   */
  @NonNull
  public final android.view.View divider;

    @NonNull
    public final TextView counter;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View vDivider;

    /**
     * The order is icon, counter, nameText, vDivider, then divider last. Two TextViews sit next to
     * each other, so swapping them would still compile.
     */
    protected ViewCartCounterLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , TextView counter
            , TextView nameText
            , View vDivider
    , android.view.View divider) {
        // Sizes the base class's observed-field storage from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
        this.counter = counter;
        this.icon = icon;
        this.nameText = nameText;
        this.vDivider = vDivider;
    }

    @NonNull
    public static ViewCartCounterLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only if attachToRoot is true; otherwise root just provides
        // layout parameters.
        return ViewCartCounterLabelBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartCounterLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return ViewCartCounterLabelBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewCartCounterLabelBinding bind(@NonNull View view) {
        // Expects a view inflated from view_cart_counter_label; bind checks it against that layout
        // id.
        return ViewCartCounterLabelBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCartCounterLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit component and the layout id are forwarded to inflateInternal.
        return androidx.databinding.ViewDataBinding.<ViewCartCounterLabelBinding>inflateInternal(inflater, R.layout.view_cart_counter_label, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewCartCounterLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewCartCounterLabelBinding>inflateInternal(inflater, R.layout.view_cart_counter_label, null, false, component);
    }

    @Deprecated
    public static ViewCartCounterLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // The base-typed result of bind is cast to this class.
        return (ViewCartCounterLabelBinding) bind(component, view, R.layout.view_cart_counter_label);
    }
}
