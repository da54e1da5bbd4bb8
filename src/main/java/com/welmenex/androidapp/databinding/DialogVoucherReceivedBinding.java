/*
 * Abstract binding for the dialog_voucher_received layout that exposes two ImageViews and supplies
 * inflate and bind factories. The four inflate overloads and two bind overloads follow one chain:
 * forms without a component pass DataBindingUtil.getDefaultComponent(), and the deprecated forms
 * call ViewDataBinding with the layout id and cast the result to this type.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class DialogVoucherReceivedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVoucherImage;
    @NonNull
    public final ImageView ivVoucherStamp;

    /**
     * The parent constructor runs first; _localFieldCount is passed through for the concrete
     * subclass to choose.
     */
    protected DialogVoucherReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivVoucherImage, ImageView ivVoucherStamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVoucherImage = ivVoucherImage;
        this.ivVoucherStamp = ivVoucherStamp;
    }

    @Deprecated
    @NonNull
    public static DialogVoucherReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogVoucherReceivedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voucher_received, root, attachToRoot, component);
    }
    
    @NonNull
    public static DialogVoucherReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static DialogVoucherReceivedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to attach the
        // returned root view.
        return (DialogVoucherReceivedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voucher_received, null, false, component);
    }
    
    @NonNull
    public static DialogVoucherReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static DialogVoucherReceivedBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static DialogVoucherReceivedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is of another type.
        return (DialogVoucherReceivedBinding)bind(component, view, R.layout.dialog_voucher_received);
    }
}
