/*
 * Abstract binding for the dialog_h5_299_popup layout that exposes eleven of its views as final
 * fields and offers factories to inflate the layout or bind to an existing view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id and casts the result, so the
 * returned object must be a DialogH5299PopupBinding or the cast throws ClassCastException.
 * Overloads without a component delegate using DataBindingUtil.getDefaultComponent().
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.JsPopupImageLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class DialogH5299PopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    /**
     * GifImageView comes from the pl.droidsonroids.gif library rather than the platform.
     */
    @NonNull
    public final GifImageView ivFlowerGif;
    @NonNull
    public final TextView tvCouponCounter;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvSeconds;
    @NonNull
    public final RelativeLayout vCouponContainer;
    /**
     * Both image layouts are JsPopupImageLayout instances, one in the coupon area and one in the
     * gift area.
     */
    @NonNull
    public final JsPopupImageLayout vCouponImageLayout;
    @NonNull
    public final RelativeLayout vGifBoxContainer;
    @NonNull
    public final LinearLayoutCompat vGiftCounterLayout;
    @NonNull
    public final JsPopupImageLayout vGiftImageLayout;

    /**
     * Stores each view after the parent constructor runs; _localFieldCount tells the parent how
     * many observable fields to track.
     */
    protected DialogH5299PopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, GifImageView ivFlowerGif, TextView tvCouponCounter, TextView tvHour, TextView tvMinute, TextView tvSeconds, RelativeLayout vCouponContainer, JsPopupImageLayout vCouponImageLayout, RelativeLayout vGifBoxContainer, LinearLayoutCompat vGiftCounterLayout, JsPopupImageLayout vGiftImageLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivFlowerGif = ivFlowerGif;
        this.tvCouponCounter = tvCouponCounter;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSeconds = tvSeconds;
        this.vCouponContainer = vCouponContainer;
        this.vCouponImageLayout = vCouponImageLayout;
        this.vGifBoxContainer = vGifBoxContainer;
        this.vGiftCounterLayout = vGiftCounterLayout;
        this.vGiftImageLayout = vGiftImageLayout;
    }

    @Deprecated
    @NonNull
    public static DialogH5299PopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
        return (DialogH5299PopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_h5_299_popup, root, attachToRoot, component);
    }
    
    @NonNull
    public static DialogH5299PopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated form gives the same result using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static DialogH5299PopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root is not attached to anything.
        return (DialogH5299PopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_h5_299_popup, null, false, component);
    }
    
    @NonNull
    public static DialogH5299PopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogH5299PopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static DialogH5299PopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogH5299PopupBinding)bind(component, view, R.layout.dialog_h5_299_popup);
    }
}
