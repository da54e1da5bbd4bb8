/*
 * Declares typed references to the views of the view_cart_offshelf_recommend layout, plus static
 * factories that produce a binding for it. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view that is already inflated
 * through ViewDataBinding.bind. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills every final field in the
 * constructor, so each field refers to a view inside the inflated layout for the binding's whole
 * lifetime.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.cart.view.CartCoverActionView;

/**
 * cart 失效商品推荐模块
 */
public abstract class ViewCartOffshelfRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final CartCoverActionView coverActionView;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final RecyclerView rvRecommendGoods;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvGoodsStatus;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOnSaleTips;

  @NonNull
  public final TextView tvRecommendTips;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final RelativeLayout vGoodsLayout;

  @NonNull
  public final RelativeLayout vGoodsPhoto;

  /**
   * Takes the views in the same order the fields are declared, and a subclass must match that
   * order argument by argument. Seven parameters are TextViews and three are RelativeLayouts, so
   * swapping two of the same type still compiles but wires the wrong views. The local field count
   * goes to ViewDataLayout's superclass unchanged.
   */
  protected ViewCartOffshelfRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cardLayout, CartCoverActionView coverActionView,
      ImageView ivGoodsPhoto, RecyclerView rvRecommendGoods, TextView tvBrandName,
      TextView tvGoodsStatus, TextView tvMore, TextView tvOnSaleTips, TextView tvRecommendTips,
      TextView tvSeriesName, TextView tvSubscribe, RelativeLayout vGoodsLayout,
      RelativeLayout vGoodsPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.coverActionView = coverActionView;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.rvRecommendGoods = rvRecommendGoods;
    this.tvBrandName = tvBrandName;
    this.tvGoodsStatus = tvGoodsStatus;
    this.tvMore = tvMore;
    this.tvOnSaleTips = tvOnSaleTips;
    this.tvRecommendTips = tvRecommendTips;
    this.tvSeriesName = tvSeriesName;
    this.tvSubscribe = tvSubscribe;
    this.vGoodsLayout = vGoodsLayout;
    this.vGoodsPhoto = vGoodsPhoto;
  }

  @NonNull
  public static ViewCartOffshelfRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters and the returned root
    // stays detached. With true, the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartOffshelfRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewCartOffshelfRecommendBinding>inflateInternal(inflater, R.layout.view_cart_offshelf_recommend, parent, attachToParent, component);
  }

  @NonNull
  public static ViewCartOffshelfRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and is never attached
    // to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartOffshelfRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCartOffshelfRecommendBinding>inflateInternal(inflater, R.layout.view_cart_offshelf_recommend, null, false, component);
  }

  public static ViewCartOffshelfRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartOffshelfRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, so the view passed in must
    // be the root of an inflated view_cart_offshelf_recommend layout.
    return (ViewCartOffshelfRecommendBinding)bind(component, view, R.layout.view_cart_offshelf_recommend);
  }
}
