/*
 * Typed handle for the cart product row layout, holding eighteen views. These include the
 * selection checkbox, the act image and product image, the name, the price texts and their layout,
 * the status and off-shelf texts, the tag and re-add rows, a timer view and a cover action view.
 * The static bind and inflate methods reach the data binding library with
 * R.layout.view_cart_goods. Overloads without a component fetch DataBindingUtil's default and
 * forward to the deprecated overloads. The library builds the concrete subclass, which hands the
 * located views to the protected constructor in parameter order.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.cart.view.CartCoverActionView;
import com.welmenex.androidapp.module.cart.view.CartProductCardTimeView;
import com.welmenex.androidapp.view.NetworkTextView;
import com.welmenex.androidapp.view.PriceTextView;

public abstract class ViewCartGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actImage;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Holds the CartCoverActionView that the constructor receives as deleteLayout.
   */
  @NonNull
  public final CartCoverActionView cartCoverAction;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NetworkTextView productName;

  @NonNull
  public final TextView offShelfText;

  @NonNull
  public final PriceTextView priceText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final LinearLayout reAddCartLayout;

  @NonNull
  public final TextView reducePriceText;

  @NonNull
  public final TextView rmbText;

  /**
   * Filled from the constructor parameter named root, not from _root, which goes to the superclass
   * constructor instead.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final PriceTextView salePriceText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final CartProductCardTimeView timeView;

  /**
   * Arguments are positional, and several parameter names differ from their fields: deleteLayout
   * goes to cartCoverAction, offShelfBtn to offShelfText, reducePriceTip to reducePriceText,
   * rmbMark to rmbText and timeText to timeView. Callers must keep this order, because same-typed
   * neighbours such as price and salePrice, or priceLayout, productLayout and reAddCart, could be
   * swapped without a compile error.
   */
  protected ViewCartGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actImg, CheckBox checkbox, CartCoverActionView deleteLayout, ImageView image,
      NetworkTextView name, TextView offShelfBtn, PriceTextView price, LinearLayout priceLayout,
      LinearLayout productLayout, LinearLayout reAddCart, TextView reducePriceTip, TextView rmbMark,
      RelativeLayout root, PriceTextView salePrice, Space space, TextView status,
      LinearLayout tagLayout, CartProductCardTimeView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actImage = actImg;
    this.checkBox = checkbox;
    this.cartCoverAction = deleteLayout;
    this.image = image;
    this.productName = name;
    this.offShelfText = offShelfBtn;
    this.priceText = price;
    this.priceLayout = priceLayout;
    this.productLayout = productLayout;
    this.reAddCartLayout = reAddCart;
    this.reducePriceText = reducePriceTip;
    this.rmbText = rmbMark;
    this.relativeRoot = root;
    this.salePriceText = salePrice;
    this.spacer = space;
    this.statusText = status;
    this.tagLayout = tagLayout;
    this.timeView = timeText;
  }

  @Deprecated
  public static ViewCartGoodsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_cart_goods; a binding of another type would
    // throw ClassCastException here.
    return (ViewCartGoodsBinding)bind(component, view, R.layout.view_cart_goods);
  }

  public static ViewCartGoodsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the row is added to
    // root or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout parameters on the XML root are dropped and the caller must
    // attach the row itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_goods, null, false, component);
  }
}
