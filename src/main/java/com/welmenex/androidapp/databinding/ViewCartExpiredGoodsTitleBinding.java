/*
 * Wraps the layout R.layout.view_cart_expired_goods_title in a typed holder that exposes its one
 * TextView. The overloads that take no binding component fill in DataBindingUtil's default
 * component and pass it to the deprecated overloads that do take one. Those overloads call
 * ViewDataBinding's bind or inflateInternal with this layout id. The constructor is protected, so
 * a concrete subclass must find the view and pass it in.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewCartExpiredGoodsTitleBinding extends ViewDataBinding {

    /**
     * Never null: the subclass passes in the TextView it found while mapping the layout, and the
     * final field is set once in the constructor.
     */
    @NonNull
    public final TextView titleText;

    protected ViewCartExpiredGoodsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @Deprecated
    public static ViewCartExpiredGoodsTitleBinding bind(@NonNull View _view, @Nullable Object _bindingComponent) {
        // The cast only works if the view was inflated from this layout, because the returned
        // binding is looked up from the view and the layout id.
        return (ViewCartExpiredGoodsTitleBinding)bind(_bindingComponent, _view, R.layout.view_cart_expired_goods_title);
    }

    @Deprecated
    @NonNull
    public static ViewCartExpiredGoodsTitleBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ViewCartExpiredGoodsTitleBinding>inflateInternal(_inflater, R.layout.view_cart_expired_goods_title,
                _root, _attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewCartExpiredGoodsTitleBinding inflate(@NonNull LayoutInflater _inflater,
            @Nullable Object _bindingComponent) {
        // A null root with attachToRoot false returns the inflated view without adding it to any
        // parent.
        return ViewDataBinding.<ViewCartExpiredGoodsTitleBinding>inflateInternal(_inflater, R.layout.view_cart_expired_goods_title,
                null, false, _bindingComponent);
    }

    /**
     * Short form of the two-argument bind, using the default binding component.
     */
    public static ViewCartExpiredGoodsTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartExpiredGoodsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartExpiredGoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
