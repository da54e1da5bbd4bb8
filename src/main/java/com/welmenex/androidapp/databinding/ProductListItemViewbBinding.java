/*
 * Exposes the eight views of the product list item layout product_list_item_viewb as final fields,
 * with static factories that inflate that layout or wrap an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the layout id. DataBindingUtil then
 * supplies the concrete binding, which fills the fields through the protected constructor, each
 * from a slot of its own.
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

import com.welmenex.androidapp.module.product.view.ProductTagView;
import com.welmenex.androidapp.view.NetworkTextView;
import com.welmenex.androidapp.view.PriceTextView2;

public abstract class ProductListItemViewbBinding extends ViewDataBinding {
    @NonNull
    public final TextView discountB;
    @NonNull
    public final TextView maiDian;
    @NonNull
    public final NetworkTextView name;
    /**
     * PriceTextView2 from slot 3; it is the only field of that type.
     */
    @NonNull
    public final PriceTextView2 price;
    @NonNull
    public final ImageView priceActIcon;
    /**
     * productTagView1 and productTagView2 are two separate ProductTagView instances, from slots 7
     * and 8.
     */
    @NonNull
    public final ProductTagView productTagView1;
    @NonNull
    public final ProductTagView productTagView2;
    @NonNull
    public final LinearLayout tagLayout;
    /**
     * Parameter order differs from slot order: discountB comes first, though its slot is 5. The
     * concrete constructor's casts must follow this parameter order, and the two ProductTagView
     * parameters would still compile if swapped.
     */
    protected ProductListItemViewbBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView discountB, TextView maiDian, NetworkTextView name,
                                          PriceTextView2 price, ImageView priceActIcon,
                                          ProductTagView productTagView1, ProductTagView productTagView2,
                                          LinearLayout tagLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountB = discountB;
        this.maiDian = maiDian;
        this.name = name;
        this.price = price;
        this.priceActIcon = priceActIcon;
        this.productTagView1 = productTagView1;
        this.productTagView2 = productTagView2;
        this.tagLayout = tagLayout;
    }

    /**
     * Inflates with the default component. Root supplies layout params when attachToRoot is false
     * and becomes the parent when it is true.
     */
    @NonNull
    public static ProductListItemViewbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductListItemViewbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProductListItemViewbBinding>inflateInternal(
                inflater, com.welmenex.androidapp.R.layout.product_list_item_viewb, root, attachToRoot, component);
    }

    /**
     * No parent, so the item's root view has no layout params until it is added somewhere.
     */
    @NonNull
    public static ProductListItemViewbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductListItemViewbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProductListItemViewbBinding>inflateInternal(
                inflater, com.welmenex.androidapp.R.layout.product_list_item_viewb, null, false, component);
    }

    /**
     * Wraps a view already inflated from product_list_item_viewb without inflating again.
     */
    public static ProductListItemViewbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductListItemViewbBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, com.welmenex.androidapp.R.layout.product_list_item_viewb);
    }
}
