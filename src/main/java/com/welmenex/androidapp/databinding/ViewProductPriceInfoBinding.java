/*
 * Declares the binding type for the price info layout. It exposes six text views and the
 * LinearLayout vPriceLayout as public final fields. imgTips is typed as a TextView, like the price
 * and label fields. Callers create the binding with an inflate overload, which passes the layout
 * id to inflateInternal, or attach it to an inflated view with bind. The overloads without a
 * component fill in DataBindingUtil's default component before delegating to the deprecated ones.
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

/**
 * Binding for view_product_price_info.
 */
public abstract class ViewProductPriceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgTips;

  @NonNull
  public final TextView tvLabelView;

  @NonNull
  public final TextView tvPreDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPurchaseNum;

  @NonNull
  public final LinearLayout vPriceLayout;

  /**
   * Arguments arrive in the order imgTips, tvLabelView, tvPreDiscountPrice, tvPrice,
   * tvPriceSymbol, tvPurchaseNum, vPriceLayout, and a subclass must keep that order.
   */
  protected ViewProductPriceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgTips,
      TextView tvLabelView,
      TextView tvPreDiscountPrice,
      TextView tvPrice,
      TextView tvPriceSymbol,
      TextView tvPurchaseNum,
      LinearLayout vPriceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTips = imgTips;
    this.tvLabelView = tvLabelView;
    this.tvPreDiscountPrice = tvPreDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPurchaseNum = tvPurchaseNum;
    this.vPriceLayout = vPriceLayout;
  }

  @NonNull
  public static ViewProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductPriceInfoBinding>inflateInternal(inflater, R.layout.view_product_price_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductPriceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned view to a
    // parent.
    return ViewDataBinding.<ViewProductPriceInfoBinding>inflateInternal(inflater, R.layout.view_product_price_info, null, false, component);
  }

  public static ViewProductPriceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductPriceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the price info layout id, so view is expected to be the root of that layout.
    return (ViewProductPriceInfoBinding)bind(component, view, R.layout.view_product_price_info);
  }
}
