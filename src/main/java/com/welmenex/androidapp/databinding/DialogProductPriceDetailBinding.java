/*
 * Exposes the ten views with ids in the dialog_product_price_detail layout as public final fields
 * and offers static ways to get a binding for them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor, which a
 * subclass calls after locating the views, so they hold the views as soon as inflate or bind
 * returns.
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
import com.welmenex.androidapp.module.product.view.ProductPriceDetailView;
import com.welmenex.androidapp.view.FullReturnTipsView;

/**
 * Binding for dialog_product_price_detail.
 */
public abstract class DialogProductPriceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDescTitle;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final FullReturnTipsView vFullReturnTips;

  @NonNull
  public final LinearLayout vPriceDescContent;

  @NonNull
  public final LinearLayout vPriceDescLayout;

  @NonNull
  public final ProductPriceDetailView vPriceDetail;

  @NonNull
  public final LinearLayout vPriceLayout;

  /**
   * The four TextViews share a type, and so do the three LinearLayouts, so the argument order must
   * match the subclass's call exactly; a swap would still compile but bind the wrong view to a
   * field.
   */
  protected DialogProductPriceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose,
      TextView tvContent,
      TextView tvPrice,
      TextView tvPriceDescTitle,
      TextView tvPriceSymbol,
      FullReturnTipsView vFullReturnTips,
      LinearLayout vPriceDescContent,
      LinearLayout vPriceDescLayout,
      ProductPriceDetailView vPriceDetail,
      LinearLayout vPriceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvPriceDescTitle = tvPriceDescTitle;
    this.tvPriceSymbol = tvPriceSymbol;
    this.vFullReturnTips = vFullReturnTips;
    this.vPriceDescContent = vPriceDescContent;
    this.vPriceDescLayout = vPriceDescLayout;
    this.vPriceDetail = vPriceDetail;
    this.vPriceLayout = vPriceLayout;
  }

  @NonNull
  public static DialogProductPriceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters; with true,
    // the inflated root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductPriceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProductPriceDetailBinding>inflateInternal(inflater, R.layout.dialog_product_price_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductPriceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<DialogProductPriceDetailBinding>inflateInternal(inflater, R.layout.dialog_product_price_detail, null, false, component);
  }

  public static DialogProductPriceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductPriceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build; the cast expects the view to
    // be the root of this layout.
    return (DialogProductPriceDetailBinding)bind(component, view, R.layout.dialog_product_price_detail);
  }
}
