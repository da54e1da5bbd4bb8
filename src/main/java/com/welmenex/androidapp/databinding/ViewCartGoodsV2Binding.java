/*
 * Declares the typed view handles for the view_cart_goods_v2 layout and the factory methods that
 * build them. Each inflate overload and bind go to ViewDataBinding.inflateInternal or bind with
 * that layout id, which creates the concrete binding. The protected constructor then stores the
 * child views it is given. The view fields are final and set once, so a binding keeps pointing at
 * the views of the tree it was created for.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCartGoodsV2Binding extends ViewDataBinding {
  /**
   * Holds the same view as coverAction, since the constructor assigns both from the vCoverAction
   * argument.
   */
  @NonNull
  public final com.welmenex.androidapp.module.cart.view.CartCoverActionView vCoverAction;


    @NonNull
    public final android.widget.CheckBox checkState;
    @NonNull
    public final android.widget.ImageView bottomActImage;
    @NonNull
    public final android.widget.ImageView goodsImage;
    @NonNull
    public final android.widget.TextView bottomCutPrice;
    @NonNull
    public final com.welmenex.androidapp.view.PriceTextView estimatedPrice;
    @NonNull
    public final com.welmenex.androidapp.view.NetworkTextView goodsName;
    @NonNull
    public final android.widget.TextView rmbSymbol;
    @NonNull
    public final com.welmenex.androidapp.view.PriceTextView salePrice;
    @NonNull
    public final android.widget.TextView status;
    @NonNull
    public final android.widget.LinearLayout bottomActLayout;
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final com.welmenex.androidapp.module.cart.view.CartCoverActionView coverAction;
    @NonNull
    public final android.widget.LinearLayout estimatedPriceLayout;
    @NonNull
    public final com.welmenex.androidapp.module.cart.view.CartCounterLabelLayout labelLayout;
    @NonNull
    public final android.widget.LinearLayout reAddCartLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.legacy.widget.Space space;

    /**
     * Parameters are named after the layout ids and stored under different field names; for
     * example, cbCheckState becomes checkState and ivGoods becomes goodsImage. A caller must pass
     * the views in exactly this order, because many neighbouring parameters share a type and a
     * swap would still compile.
     */
    protected ViewCartGoodsV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbCheckState
        , android.widget.ImageView ivBottomAct
        , android.widget.ImageView ivGoods
        , android.widget.TextView tvBottomCutPrice
        , com.welmenex.androidapp.view.PriceTextView tvEstimatedPrice
        , com.welmenex.androidapp.view.NetworkTextView tvGoodsName
        , android.widget.TextView tvRmbSymbol
        , com.welmenex.androidapp.view.PriceTextView tvSalePrice
        , android.widget.TextView tvStatus
        , android.widget.LinearLayout vBottomAct
        , android.widget.LinearLayout vCardLayout
        , com.welmenex.androidapp.module.cart.view.CartCoverActionView vCoverAction
        , android.widget.LinearLayout vEstimatedPrice
        , com.welmenex.androidapp.module.cart.view.CartCounterLabelLayout vLabelLayout
        , android.widget.LinearLayout vReAddCart
        , android.widget.RelativeLayout vRoot
        , androidx.legacy.widget.Space vSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    // The parameter shares the field's name, so the this prefix is what makes this a write to the
    // field rather than a self-assignment.
    this.vCoverAction = vCoverAction;
        this.checkState = cbCheckState;
        this.bottomActImage = ivBottomAct;
        this.goodsImage = ivGoods;
        this.bottomCutPrice = tvBottomCutPrice;
        this.estimatedPrice = tvEstimatedPrice;
        this.goodsName = tvGoodsName;
        this.rmbSymbol = tvRmbSymbol;
        this.salePrice = tvSalePrice;
        this.status = tvStatus;
        this.bottomActLayout = vBottomAct;
        this.cardLayout = vCardLayout;
        this.coverAction = vCoverAction;
        this.estimatedPriceLayout = vEstimatedPrice;
        this.labelLayout = vLabelLayout;
        this.reAddCartLayout = vReAddCart;
        this.rootLayout = vRoot;
        this.space = vSpace;
    }

    /**
     * Uses the default component set through DataBindingUtil. With attachToRoot false, the parent
     * only supplies layout parameters and the view is returned unattached.
     */
    @NonNull
    public static ViewCartGoodsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartGoodsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the component on as an untyped Object. inflateInternal inflates
        // view_cart_goods_v2 under the given parent and returns the binding created for it, cast
        // to this type.
        return (ViewCartGoodsV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welmenex.androidapp.R.layout.view_cart_goods_v2, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCartGoodsV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCartGoodsV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from a container until it
        // is added to one.
        return (ViewCartGoodsV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.welmenex.androidapp.R.layout.view_cart_goods_v2, null, false, component);
    }
    /**
     * Wraps a view already inflated from view_cart_goods_v2 rather than inflating a new one, using
     * the default component.
     */
    public static ViewCartGoodsV2Binding bind(@NonNull android.view.View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCartGoodsV2Binding bindWithComponent(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view.
        return (ViewCartGoodsV2Binding)bind(component, view, com.welmenex.androidapp.R.layout.view_cart_goods_v2);
    }
}
