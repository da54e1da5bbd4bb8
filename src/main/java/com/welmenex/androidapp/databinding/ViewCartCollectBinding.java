/*
 * Holds the three views of the view_cart_collect layout as non-null final fields and offers static
 * ways to inflate or bind that layout. Overloads without a component look up DataBindingUtil's
 * default component and forward to the deprecated versions. Those pass R.layout.view_cart_collect
 * to ViewDataBinding to build the concrete binding. A subclass must locate the views and hand them
 * to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;

public abstract class ViewCartCollectBinding extends ViewDataBinding {
    @NonNull
    public final TextView allText;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RecyclerView contentRecycler;

    /**
     * The parameters are ordered arrowIcon, contentRecycler, allText, unlike the field order.
     * Callers must follow this order, because allText comes last.
     */
    protected ViewCartCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView arrowIcon
            , RecyclerView contentRecycler
            , TextView allText
    ) {
        // Passes the local field count so the base class can size its observed-field storage.
        super(_bindingComponent, _root, _localFieldCount);
        this.allText = allText;
        this.arrowIcon = arrowIcon;
        this.contentRecycler = contentRecycler;
    }

    @NonNull
    public static ViewCartCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is added to root; otherwise root may be null
        // and only supplies layout parameters.
        return ViewCartCollectBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return ViewCartCollectBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewCartCollectBinding bind(@NonNull View view) {
        // Works only on a view inflated from view_cart_collect; bind verifies it against that
        // layout id.
        return ViewCartCollectBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCartCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit component is handed straight to inflateInternal along with the layout id.
        return androidx.databinding.ViewDataBinding.<ViewCartCollectBinding>inflateInternal(inflater, R.layout.view_cart_collect, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewCartCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewCartCollectBinding>inflateInternal(inflater, R.layout.view_cart_collect, null, false, component);
    }

    @Deprecated
    public static ViewCartCollectBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the base type, so the result is cast to this class.
        return (ViewCartCollectBinding) bind(component, view, R.layout.view_cart_collect);
    }
}
