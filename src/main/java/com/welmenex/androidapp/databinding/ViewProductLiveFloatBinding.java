/*
 * Holds a close button and a TXCloudVideoView from R.layout.view_product_live_float and supplies
 * static factories that inflate that layout or attach to a view inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to deprecated overloads. Only
 * those deprecated overloads call ViewDataBinding.bind or inflateInternal and cast the result to
 * this type.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ViewProductLiveFloatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TXCloudVideoView vCloudVideoView;

    /**
     * ivClose comes first here even though the subclass finds it at the higher index, so the
     * subclass must swap the two slots when passing them in.
     */
    protected ViewProductLiveFloatBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivClose, TXCloudVideoView vCloudVideoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.vCloudVideoView = vCloudVideoView;
    }

    @Deprecated
    public static ViewProductLiveFloatBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from view_product_live_float and fails for any
        // other binding type.
        return (ViewProductLiveFloatBinding)bind(component, view, R.layout.view_product_live_float);
    }

    public static ViewProductLiveFloatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewProductLiveFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only lends layout parameters, and attachToRoot false leaves adding the view to the
        // caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductLiveFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewProductLiveFloatBinding)inflateInternal(inflater, R.layout.view_product_live_float, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProductLiveFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductLiveFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated detached and with no parent, so its root layout attributes have
        // nothing to be resolved against.
        return (ViewProductLiveFloatBinding)inflateInternal(inflater, R.layout.view_product_live_float, null, false, component);
    }
}
