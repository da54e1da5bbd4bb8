/*
 * Exposes the icon and text views of one service item in
 * R.layout.view_product_guarantee_service_item and offers static factories that inflate that
 * layout or attach to a view inflated from it. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. Only those deprecated overloads
 * call ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewProductGuaranteeServiceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTxt;

    /**
     * Both views are set once here by a subclass, which casts them to ImageView and TextView
     * before passing them in.
     */
    protected ViewProductGuaranteeServiceItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivIcon, TextView tvTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTxt = tvTxt;
    }

    @Deprecated
    public static ViewProductGuaranteeServiceItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from view_product_guarantee_service_item.
        return (ViewProductGuaranteeServiceItemBinding) bind(component, view, R.layout.view_product_guarantee_service_item);
    }

    public static ViewProductGuaranteeServiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewProductGuaranteeServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the new view stays detached, while root still supplies its
        // layout parameters.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductGuaranteeServiceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ViewProductGuaranteeServiceItemBinding) inflateInternal(inflater, R.layout.view_product_guarantee_service_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProductGuaranteeServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductGuaranteeServiceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the view and sets its
        // layout parameters.
        return (ViewProductGuaranteeServiceItemBinding)inflateInternal(inflater, R.layout.view_product_guarantee_service_item, null, false, component);
    }
}
