/*
 * Holds typed references to the views of the item_productinfo_same_rl layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component fills in DataBindingUtil's default component and delegates to the
 * overload that takes one. Those overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. ItemProductinfoSameRlBindingImpl passes the views in
 * through the protected constructor, and the fields are final so they cannot change afterwards.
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
import com.welmenex.androidapp.view.PriceTextView2;

public abstract class ItemProductinfoSameRlBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandNameText;

  @NonNull
  public final PriceTextView2 discountPriceText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final LinearLayout productInfoLl;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Parameter order differs from field order, and several views share a type (three TextViews, two
   * ImageViews, two LinearLayouts), so a swapped argument still compiles but wires the wrong view;
   * callers must keep this exact order.
   */
  protected ItemProductinfoSameRlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView brandNameText, PriceTextView2 discountPriceText,
      LinearLayout productInfoLl, ImageView moreImage, TextView productNameText,
      TextView originalPriceText, ImageView picImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.brandNameText = brandNameText;
    this.discountPriceText = discountPriceText;
    this.productInfoLl = productInfoLl;
    this.moreImage = moreImage;
    this.productNameText = productNameText;
    this.originalPriceText = originalPriceText;
    this.picImage = picImage;
  }

  @NonNull
  public static ItemProductinfoSameRlBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductinfoSameRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the item, and attachToRoot decides whether the view is also
    // added to it, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductinfoSameRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for the resulting view.
    return ViewDataBinding.<ItemProductinfoSameRlBinding>inflateInternal(inflater, R.layout.item_productinfo_same_rl, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProductinfoSameRlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductinfoSameRlBinding>inflateInternal(inflater, R.layout.item_productinfo_same_rl, null, false, component);
  }

  public static ItemProductinfoSameRlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductinfoSameRlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_productinfo_same_rl, since the
    // lookup is made by that layout id.
    return (ItemProductinfoSameRlBinding)bind(component, view, R.layout.item_productinfo_same_rl);
  }
}
