/*
 * Gives typed access to the nineteen id-bearing views of the view_product_belt layout: four
 * ImageViews, twelve TextViews and three plain Views. Each is held in a final field that the
 * protected constructor sets once. Instances come from the static factories, which either inflate
 * the layout (into an optional parent or detached) or bind to a view already inflated from it.
 * Each non-deprecated overload supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload holding the layout id, and ViewDataBinding does the inflating and binding.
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

/**
 * Binding for view_product_belt.
 */
public abstract class ViewProductBeltBinding extends ViewDataBinding {
  /**
   * This field is declared with the fully qualified name, yet it is the same
   * android.widget.ImageView type as the imported one.
   */
  @NonNull
  public final android.widget.ImageView ivActTitle;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSalePriceIcon;

  @NonNull
  public final TextView tvActTips;

  @NonNull
  public final TextView tvActTitle;

  @NonNull
  public final TextView tvAddCartNum;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountPostfix;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPublicPrefix;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSalePricePrefix;

  /**
   * Despite the v prefix it shares with the plain View fields, this one is a TextView.
   */
  @NonNull
  public final TextView vActTimer;

  @NonNull
  public final View vLeftContent;

  @NonNull
  public final View vPublicPrice;

  @NonNull
  public final View vRightContent;

  protected ViewProductBeltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivActTitle,
      ImageView ivBackground,
      ImageView ivRightArrow,
      ImageView ivSalePriceIcon,
      TextView tvActTips,
      TextView tvActTitle,
      TextView tvAddCartNum,
      TextView tvDiscount,
      TextView tvDiscountPostfix,
      TextView tvOriginalPrice,
      TextView tvPayPrice,
      TextView tvPriceSymbol,
      TextView tvPublicPrefix,
      TextView tvSalePrice,
      TextView tvSalePricePrefix,
      TextView vActTimer,
      View vLeftContent,
      View vPublicPrice,
      View vRightContent) {
    // Nineteen view parameters follow the count. Twelve of them are consecutive TextViews, so a
    // misordered argument would still compile, and the order must match the subclass casts
    // exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActTitle = ivActTitle;
    this.ivBackground = ivBackground;
    this.ivRightArrow = ivRightArrow;
    this.ivSalePriceIcon = ivSalePriceIcon;
    this.tvActTips = tvActTips;
    this.tvActTitle = tvActTitle;
    this.tvAddCartNum = tvAddCartNum;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPostfix = tvDiscountPostfix;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayPrice = tvPayPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPublicPrefix = tvPublicPrefix;
    this.tvSalePrice = tvSalePrice;
    this.tvSalePricePrefix = tvSalePricePrefix;
    this.vActTimer = vActTimer;
    this.vLeftContent = vLeftContent;
    this.vPublicPrice = vPublicPrice;
    this.vRightContent = vRightContent;
  }

  @NonNull
  public static ViewProductBeltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBeltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null here; attachToRoot only matters when it is not.
    return ViewDataBinding.<ViewProductBeltBinding>inflateInternal(inflater, R.layout.view_product_belt, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductBeltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBeltBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach false, the new root gets no parent layout params.
    return ViewDataBinding.<ViewProductBeltBinding>inflateInternal(inflater, R.layout.view_product_belt, null, false, component);
  }

  public static ViewProductBeltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductBeltBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the shared bind returning this layout's binding for the view.
    return (ViewProductBeltBinding)bind(component, view, R.layout.view_product_belt);
  }
}
