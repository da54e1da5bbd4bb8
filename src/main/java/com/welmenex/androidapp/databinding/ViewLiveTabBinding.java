/*
 * Exposes the marker image, marker text and name text of the view_live_tab layout, along with
 * static factories for creating the binding. The inflate overloads fill in the default component
 * when needed and all reach inflateInternal with this layout id. The bind overloads do the same
 * for a view that has already been inflated. A concrete subclass finds the three views and passes
 * them to the protected constructor in the declared order.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLiveTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgMarker;
    @NonNull
    public final android.widget.TextView tvMarker;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The order of the parameters matters, because the subclass passes its array slots
     * positionally to match it.
     */
    protected ViewLiveTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgMarker
        , android.widget.TextView tvMarker
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMarker = imgMarker;
        this.tvMarker = tvMarker;
        this.tvName = tvName;
    }

    /**
     * Uses DataBindingUtil's default component, which may be null.
     */
    @NonNull
    public static ViewLiveTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the root gets no container layout params.
     */
    @NonNull
    public static ViewLiveTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewLiveTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLiveTabBinding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_live_tab, null, false, component);
    }

    /**
     * In line with LayoutInflater, root provides layout params for the inflated view, and with
     * attachToRoot true it also adopts the view as a child.
     */
    @Deprecated
    @NonNull
    public static ViewLiveTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewLiveTabBinding>inflateInternal(
            inflater, com.welmenex.androidapp.R.layout.view_live_tab, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from view_live_tab, using the default component.
     */
    public static ViewLiveTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casting to this class means a view whose binding is of another type raises
     * ClassCastException.
     */
    @Deprecated
    public static ViewLiveTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewLiveTabBinding)bind(component, view, com.welmenex.androidapp.R.layout.view_live_tab);
    }
}
