/*
 * Typed holder for the views of the item_cart_fallen_gift_list layout: a goods image, a name, a
 * price symbol, two PriceTextView price fields, and the LinearLayout around the prices. bind wraps
 * an existing view and the inflate overloads create a new one. All of them go through
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Each view field is
 * final and set once in the constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.PriceTextView;

public abstract class ItemCartFallenGiftListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final PriceTextView tvPrice;
    @NonNull
    public final TextView tvPriceSymbol;
    @NonNull
    public final PriceTextView tvSalePrice;
    @NonNull
    public final LinearLayout vPriceLayout;

    /**
     * The order is image, name, price, symbol, sale price, price layout, and a subclass must pass
     * its views in this order.
     */
    protected ItemCartFallenGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivGoods
        , TextView tvGoodsName
        , PriceTextView tvPrice
        , TextView tvPriceSymbol
        , PriceTextView tvSalePrice
        , LinearLayout vPriceLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoods = ivGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.tvPriceSymbol = tvPriceSymbol;
        this.tvSalePrice = tvSalePrice;
        this.vPriceLayout = vPriceLayout;
    }

    @Deprecated
    public static ItemCartFallenGiftListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemCartFallenGiftListBinding)bind(component, view, R.layout.item_cart_fallen_gift_list);
    }
    public static ItemCartFallenGiftListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCartFallenGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartFallenGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false only borrows root's layout params.
        return (ItemCartFallenGiftListBinding)inflateInternal(inflater, R.layout.item_cart_fallen_gift_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCartFallenGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartFallenGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row has no container layout params until it is added
        // to one.
        return (ItemCartFallenGiftListBinding)inflateInternal(inflater, R.layout.item_cart_fallen_gift_list, null, false, component);
    }
}
