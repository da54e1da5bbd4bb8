/*
 * Declares typed references to the views of the view_cart_offshelf_recommend_item layout, with
 * static factories that create or attach a binding for it. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads go through
 * ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A subclass constructor passes in the views, which are
 * stored unchanged in final fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.PriceTextView;

/**
 * cart 失效商品推荐模块
 */
public abstract class ViewCartOffshelfRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final com.welmenex.androidapp.module.cart.view.CartCoverActionView coverActionView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecommendGoods;

  @NonNull
  public final android.widget.TextView tvBrandName;

  @NonNull
  public final android.widget.TextView tvGoodsStatus;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvOnSaleTips;

  @NonNull
  public final android.widget.TextView tvSeriesName;

  @NonNull
  public final android.widget.TextView tvSubscribe;

  /**
   * Declared as android.widget.LinearLayout, so the view a subclass passes here must be a
   * LinearLayout or a subclass of it, or its cast fails during construction.
   */
  @NonNull
  public final android.widget.LinearLayout vGoodsLayout;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final ImageView ivGoodsTag;

  @NonNull
  public final PriceTextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  /**
   * The parameter order differs from the field declaration order: the two images and the two price
   * views come first, then the other nine views. A subclass must pass its arguments in exactly
   * this order. Seven of the later parameters are plain TextViews, so swapping two of them
   * compiles but attaches the wrong views.
   */
  protected ViewCartOffshelfRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGoodsPhoto, ImageView ivGoodsTag, PriceTextView tvPrice,
      TextView tvPriceSymbol, com.welmenex.androidapp.module.cart.view.CartCoverActionView coverActionView, androidx.recyclerview.widget.RecyclerView rvRecommendGoods, android.widget.TextView tvBrandName, android.widget.TextView tvGoodsStatus, android.widget.TextView tvMore, android.widget.TextView tvOnSaleTips, android.widget.TextView tvSeriesName, android.widget.TextView tvSubscribe, android.widget.LinearLayout vGoodsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverActionView = coverActionView;
    this.rvRecommendGoods = rvRecommendGoods;
    this.tvBrandName = tvBrandName;
    this.tvGoodsStatus = tvGoodsStatus;
    this.tvMore = tvMore;
    this.tvOnSaleTips = tvOnSaleTips;
    this.tvSeriesName = tvSeriesName;
    this.tvSubscribe = tvSubscribe;
    this.vGoodsLayout = vGoodsLayout;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.ivGoodsTag = ivGoodsTag;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
  }

  @NonNull
  public static ViewCartOffshelfRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only lends layout parameters and the inflated root is
    // returned detached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartOffshelfRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewCartOffshelfRecommendItemBinding>inflateInternal(inflater, R.layout.view_cart_offshelf_recommend_item, parent, attachToParent, component);
  }

  @NonNull
  public static ViewCartOffshelfRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartOffshelfRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCartOffshelfRecommendItemBinding>inflateInternal(inflater, R.layout.view_cart_offshelf_recommend_item, null, false, component);
  }

  public static ViewCartOffshelfRecommendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartOffshelfRecommendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of an inflated view_cart_offshelf_recommend_item layout,
    // because the result of ViewDataBinding.bind is cast straight to this type.
    return (ViewCartOffshelfRecommendItemBinding)bind(component, view, R.layout.view_cart_offshelf_recommend_item);
  }
}
