/*
 * Exposes the five views of the view_cart_collect_goods layout (image, brand, condition, price and
 * price symbol) as non-null fields. It also provides the static factories for the layout. The
 * no-component factories fetch DataBindingUtil's default component and defer to the deprecated
 * ones. Those give R.layout.view_cart_collect_goods to ViewDataBinding, which inflates or binds
 * and returns the concrete subclass. The protected constructor just assigns views that a subclass
 * has found.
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

public abstract class ViewCartCollectGoodsBinding extends ViewDataBinding {
    @NonNull
    public final TextView brandName;
    @NonNull
    public final TextView conditionLevel;
    @NonNull
    public final ImageView goodsImage;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView priceSymbol;

    /**
     * The parameter order is goodsImage, brandName, conditionLevel, price, priceSymbol. Four of
     * these are TextViews, so passing them out of order would compile and silently mix up the
     * fields.
     */
    protected ViewCartCollectGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView goodsImage
            , TextView brandName
            , TextView conditionLevel
            , TextView price
            , TextView priceSymbol
    ) {
        // The base class uses the local field count to size its observed-field storage.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandName = brandName;
        this.conditionLevel = conditionLevel;
        this.goodsImage = goodsImage;
        this.price = price;
        this.priceSymbol = priceSymbol;
    }

    @NonNull
    public static ViewCartCollectGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; the view is added to root only when attachToRoot is
        // true.
        return ViewCartCollectGoodsBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCartCollectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and does not attach.
        return ViewCartCollectGoodsBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewCartCollectGoodsBinding bind(@NonNull View view) {
        // The view must come from view_cart_collect_goods, because bind checks it against that
        // layout id.
        return ViewCartCollectGoodsBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCartCollectGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards the component together with the layout id to inflateInternal.
        return androidx.databinding.ViewDataBinding.<ViewCartCollectGoodsBinding>inflateInternal(inflater, R.layout.view_cart_collect_goods, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewCartCollectGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewCartCollectGoodsBinding>inflateInternal(inflater, R.layout.view_cart_collect_goods, null, false, component);
    }

    @Deprecated
    public static ViewCartCollectGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base-typed result of bind to this class.
        return (ViewCartCollectGoodsBinding) bind(component, view, R.layout.view_cart_collect_goods);
    }
}
