/*
 * Binding for the view_product_banner_indicator layout. It exposes two text views, tvImages and
 * tvOutfit, and four plain views named for condition, outfit and their dividers, all held in final
 * fields. A binding is made by inflating the layout or by binding an already inflated view. The
 * overloads without a component insert DataBindingUtil's default one, and the deprecated overloads
 * pass the layout id to ViewDataBinding's helpers.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_banner_indicator.
 */
public abstract class ViewProductBannerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvOutfit;

  /**
   * The four fields starting here are typed as plain View, so only View operations such as
   * visibility are available without a cast.
   */
  @NonNull
  public final View vCondition;

  @NonNull
  public final View vConditionDivider;

  @NonNull
  public final View vOutfit;

  @NonNull
  public final View vOutfitDivider;

  /**
   * Arguments come in slot order 1 to 6, matching the subclass casts, so the order must stay in
   * step with those casts.
   */
  protected ViewProductBannerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvImages,
      TextView tvOutfit,
      View vCondition,
      View vConditionDivider,
      View vOutfit,
      View vOutfitDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvImages = tvImages;
    this.tvOutfit = tvOutfit;
    this.vCondition = vCondition;
    this.vConditionDivider = vConditionDivider;
    this.vOutfit = vOutfit;
    this.vOutfitDivider = vOutfitDivider;
  }

  /**
   * A null root inflates without parent layout parameters, and attachToRoot decides whether the
   * result is added to root.
   */
  @NonNull
  public static ViewProductBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductBannerIndicatorBinding>inflateInternal(inflater, R.layout.view_product_banner_indicator, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and attachToRoot false.
   */
  @NonNull
  public static ViewProductBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewProductBannerIndicatorBinding>inflateInternal(inflater, R.layout.view_product_banner_indicator, null, false, component);
  }

  public static ViewProductBannerIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only for views inflated from view_product_banner_indicator, since that layout id selects
   * the concrete binding being cast.
   */
  @Deprecated
  public static ViewProductBannerIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductBannerIndicatorBinding)bind(component, view, R.layout.view_product_banner_indicator);
  }
}
