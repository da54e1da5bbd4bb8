/*
 * Holds the icon, title and content views of one item in
 * R.layout.view_product_guarantee_process_item and offers static factories that inflate that
 * layout or attach to a view inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Only those deprecated
 * overloads call ViewDataBinding.bind or inflateInternal and cast the result to this type. The
 * three view references are final and are set once through the protected constructor.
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

public abstract class ViewProductGuaranteeProcessItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass supplies the views in this order, with tvContent before tvTitle. Two TextViews
     * passed in swapped slots would compile and put each text in the wrong view.
     */
    protected ViewProductGuaranteeProcessItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivIcon, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Deprecated
    public static ViewProductGuaranteeProcessItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from view_product_guarantee_process_item.
        return (ViewProductGuaranteeProcessItemBinding) bind(component, view, R.layout.view_product_guarantee_process_item);
    }

    public static ViewProductGuaranteeProcessItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewProductGuaranteeProcessItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters, and the caller then adds the
        // view itself.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductGuaranteeProcessItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ViewProductGuaranteeProcessItemBinding) inflateInternal(inflater, R.layout.view_product_guarantee_process_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProductGuaranteeProcessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductGuaranteeProcessItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's layout_ attributes cannot become layout parameters,
        // and callers adding the view to a container must set them there.
        return (ViewProductGuaranteeProcessItemBinding)inflateInternal(inflater, R.layout.view_product_guarantee_process_item, null, false, component);
    }
}
