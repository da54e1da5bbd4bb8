/*
 * Declares the binding type for the second price info layout. It exposes ten text views, the
 * LinearLayout vPriceLayout and a plain View vPublicPrice as public final fields. The protected
 * constructor takes these views in a fixed order, and a subclass supplies them after looking them
 * up in the inflated layout. Callers get an instance from an inflate overload, which passes this
 * layout id to inflateInternal, or from bind on a view that already exists. The component-free
 * overloads use DataBindingUtil's default component.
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
 * Binding for view_product_price_info_v2.
 */
public abstract class ViewProductPriceInfoV2Binding extends ViewDataBinding {
  /**
   * Typed as TextView even though the name starts with img.
   */
  @NonNull
  public final TextView imgTips;

  @NonNull
  public final TextView tvAddCartNum;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountPostfix;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPreDiscountPrefix;

  @NonNull
  public final TextView tvPreDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPublicPrefix;

  @NonNull
  public final LinearLayout vPriceLayout;

  /**
   * Held as a plain View, so callers needing a more specific type must cast it themselves.
   */
  @NonNull
  public final View vPublicPrice;

  /**
   * Twelve views arrive in this order: imgTips, tvAddCartNum, tvDiscount, tvDiscountPostfix,
   * tvOriginalPrice, tvPreDiscountPrefix, tvPreDiscountPrice, tvPrice, tvPriceSymbol,
   * tvPublicPrefix, vPriceLayout, vPublicPrice. A subclass must follow this order, because each
   * argument is stored straight into the field of the same name.
   */
  protected ViewProductPriceInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgTips,
      TextView tvAddCartNum,
      TextView tvDiscount,
      TextView tvDiscountPostfix,
      TextView tvOriginalPrice,
      TextView tvPreDiscountPrefix,
      TextView tvPreDiscountPrice,
      TextView tvPrice,
      TextView tvPriceSymbol,
      TextView tvPublicPrefix,
      LinearLayout vPriceLayout,
      View vPublicPrice) {
    // Sets up the base binding with the component, root and observed-field count before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTips = imgTips;
    this.tvAddCartNum = tvAddCartNum;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPostfix = tvDiscountPostfix;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPreDiscountPrefix = tvPreDiscountPrefix;
    this.tvPreDiscountPrice = tvPreDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPublicPrefix = tvPublicPrefix;
    this.vPriceLayout = vPriceLayout;
    this.vPublicPrice = vPublicPrice;
  }

  @NonNull
  public static ViewProductPriceInfoV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductPriceInfoV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the v2 layout id fixed and only the parent, attach choice
    // and component varying.
    return ViewDataBinding.<ViewProductPriceInfoV2Binding>inflateInternal(inflater, R.layout.view_product_price_info_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductPriceInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductPriceInfoV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned view to a
    // parent itself.
    return ViewDataBinding.<ViewProductPriceInfoV2Binding>inflateInternal(inflater, R.layout.view_product_price_info_v2, null, false, component);
  }

  public static ViewProductPriceInfoV2Binding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductPriceInfoV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the v2 layout id, so view is expected to be the root of that layout.
    return (ViewProductPriceInfoV2Binding)bind(component, view, R.layout.view_product_price_info_v2);
  }
}
