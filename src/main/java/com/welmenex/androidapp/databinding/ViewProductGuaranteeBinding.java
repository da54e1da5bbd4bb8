/*
 * Holds direct references to the twelve views of R.layout.view_product_guarantee and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to a deprecated
 * overload that takes an explicit component. Only those deprecated overloads call
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. The view fields are
 * final and are set once through the protected constructor by a concrete subclass.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewProductGuaranteeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivIdentify;
    @NonNull
    public final TextView tvRightText;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final RelativeLayout vIdentify;
    @NonNull
    public final RelativeLayout vProcess;
    @NonNull
    public final LinearLayout vProcessDividers;
    @NonNull
    public final LinearLayout vProcessItems;
    @NonNull
    public final LinearLayout vService;
    @NonNull
    public final LinearLayout vServiceFirstLine;
    @NonNull
    public final LinearLayout vServiceSecondLine;
    @NonNull
    public final View vServicesDivider;

    /**
     * Views arrive in this fixed parameter order, and a subclass must pass each one in its
     * matching slot. Its casts are the only type check, so two same-typed views swapped, such as
     * vProcessDividers and vProcessItems, would compile and point each field at the wrong view.
     */
    protected ViewProductGuaranteeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBackground, ImageView ivIdentify, TextView tvRightText, TextView tvService,
            RelativeLayout vIdentify, RelativeLayout vProcess, LinearLayout vProcessDividers,
            LinearLayout vProcessItems, LinearLayout vService, LinearLayout vServiceFirstLine,
            LinearLayout vServiceSecondLine, View vServicesDivider) {
        // _localFieldCount tells the base class how many observable fields to track; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.ivIdentify = ivIdentify;
        this.tvRightText = tvRightText;
        this.tvService = tvService;
        this.vIdentify = vIdentify;
        this.vProcess = vProcess;
        this.vProcessDividers = vProcessDividers;
        this.vProcessItems = vProcessItems;
        this.vService = vService;
        this.vServiceFirstLine = vServiceFirstLine;
        this.vServiceSecondLine = vServiceSecondLine;
        this.vServicesDivider = vServicesDivider;
    }

    @Deprecated
    public static ViewProductGuaranteeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Finds or creates the binding for an inflated view; the cast assumes the view really came
        // from view_product_guarantee.
        return (ViewProductGuaranteeBinding)bind(component, view, R.layout.view_product_guarantee);
    }

    public static ViewProductGuaranteeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewProductGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, a non-null root only supplies layout parameters for the new
        // view, and the caller adds it to a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The only place this class inflates its layout with a parent; every other inflate path
        // with a root ends here.
        return (ViewProductGuaranteeBinding)inflateInternal(inflater, R.layout.view_product_guarantee, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProductGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: default component, no parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root the layout's root layout_ attributes have no parent to be resolved
        // against, so the caller sets layout parameters when adding the view.
        return (ViewProductGuaranteeBinding)inflateInternal(inflater, R.layout.view_product_guarantee, null, false, component);
    }
}
