/*
 * Holds typed references to the fifteen views of the item_productinfo_sameproduct layout, along
 * with static factories that inflate that layout or attach to a view already inflated from it. The
 * overloads without a component add DataBindingUtil's default component and delegate. The
 * component overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. ItemProductinfoSameproductBindingImpl passes the views in through the protected
 * constructor. The fields are final, so each reference is fixed once the binding is built.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.PriceTextView2;

public abstract class ItemProductinfoSameproductBinding extends ViewDataBinding {
  /**
   * afterImage1, beforeImage1, tagText1 and tagLine1 take the suffix 1, like their ids; the fields
   * ending in 2 follow the same pattern.
   */
  @NonNull
  public final ImageView afterImage1;

  @NonNull
  public final ImageView afterImage2;

  @NonNull
  public final ImageView beforeImage1;

  @NonNull
  public final ImageView beforeImage2;

  @NonNull
  public final TextView conditionLevelText;

  @NonNull
  public final PriceTextView2 discountPriceText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final LinearLayout productInfoLl;

  /**
   * The root is a RelativeLayout here, while the item_productinfo_same_rl binding has a
   * LinearLayout root. Code that handles both bindings cannot treat rootLayout as a single type.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * tagLine1 and tagLine2 are typed as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View tagLine1;

  @NonNull
  public final View tagLine2;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText1;

  @NonNull
  public final TextView tagText2;

  /**
   * Six ImageView parameters sit next to each other (moreImage, picImage, afterImage1,
   * afterImage2, beforeImage1, beforeImage2). Swapping two of them still compiles but binds the
   * wrong view, so the argument order must match exactly.
   */
  protected ItemProductinfoSameproductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, TextView conditionLevelText,
      PriceTextView2 discountPriceText, LinearLayout productInfoLl, ImageView moreImage,
      ImageView picImage, ImageView afterImage1, ImageView afterImage2, ImageView beforeImage1,
      ImageView beforeImage2, View tagLine1, View tagLine2, LinearLayout tagLayout,
      TextView tagText1, TextView tagText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.conditionLevelText = conditionLevelText;
    this.discountPriceText = discountPriceText;
    this.productInfoLl = productInfoLl;
    this.moreImage = moreImage;
    this.picImage = picImage;
    this.afterImage1 = afterImage1;
    this.afterImage2 = afterImage2;
    this.beforeImage1 = beforeImage1;
    this.beforeImage2 = beforeImage2;
    this.tagLine1 = tagLine1;
    this.tagLine2 = tagLine2;
    this.tagLayout = tagLayout;
    this.tagText1 = tagText1;
    this.tagText2 = tagText2;
  }

  @NonNull
  public static ItemProductinfoSameproductBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductinfoSameproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to it, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductinfoSameproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for the new view.
    return ViewDataBinding.<ItemProductinfoSameproductBinding>inflateInternal(inflater, R.layout.item_productinfo_sameproduct, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProductinfoSameproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductinfoSameproductBinding>inflateInternal(inflater, R.layout.item_productinfo_sameproduct, null, false, component);
  }

  public static ItemProductinfoSameproductBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductinfoSameproductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_productinfo_sameproduct, because the
    // lookup is keyed by that layout id.
    return (ItemProductinfoSameproductBinding)bind(component, view, R.layout.item_productinfo_sameproduct);
  }
}
