/*
 * Exposes the views of the item_product_recommend layout as public final fields. Static factories
 * either wrap an inflated view or inflate the layout. Every factory ends in ViewDataBinding's bind
 * or inflateInternal with R.layout.item_product_recommend. The non-deprecated overloads only add
 * DataBindingUtil's default component before forwarding.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.PriceTextView2;
import com.welmenex.androidapp.view.RoundedImageView;

public abstract class ItemProductRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final RoundedImageView ivMore;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final PriceTextView2 tvDiscountPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final LinearLayout vGoods;

  /**
   * The subclass supplies each view argument from its bindings array, and this constructor only
   * stores them. Which field a view lands in is therefore decided entirely by the caller's
   * argument order.
   */
  protected ItemProductRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivGoods, RoundedImageView ivMore, TextView tvBrandName,
      PriceTextView2 tvDiscountPrice, TextView tvGoodsName, TextView tvOriginalPrice,
      LinearLayout vGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.ivMore = ivMore;
    this.tvBrandName = tvBrandName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.vGoods = vGoods;
  }

  @Deprecated
  public static ItemProductRecommendBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemProductRecommendBinding)bind(component, view, R.layout.item_product_recommend);
  }

  public static ItemProductRecommendBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with a parent lets the root pick up that parent's layout params. attachToRoot
    // decides whether the root is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProductRecommendBinding)inflateInternal(inflater, R.layout.item_product_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProductRecommendBinding)inflateInternal(inflater, R.layout.item_product_recommend, null, false, component);
  }
}
