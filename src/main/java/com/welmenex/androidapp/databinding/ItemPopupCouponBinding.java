/*
 * Declares the typed view references for the item_popup_coupon layout and the static entry points
 * that produce a binding. A binding comes either from an already inflated view through bind or
 * from a LayoutInflater through inflate. The short overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass the layout id to ViewDataBinding's bind
 * or inflateInternal and cast the result to this type.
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
import com.welmenex.androidapp.module.product.view.JsPopupCouponCounterView;

public abstract class ItemPopupCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvLimitSubTxt;

  @NonNull
  public final TextView tvLimitTxt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final JsPopupCouponCounterView vCounter;

  /**
   * Fields are assigned in parameter order, and the concrete subclass fills the parameters from
   * its bindings array. _localFieldCount is how many observable fields the base class tracks.
   */
  protected ItemPopupCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTag, TextView tvLimitSubTxt, TextView tvLimitTxt, TextView tvPrice,
      TextView tvSymbol, JsPopupCouponCounterView vCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTag = ivTag;
    this.tvLimitSubTxt = tvLimitSubTxt;
    this.tvLimitTxt = tvLimitTxt;
    this.tvPrice = tvPrice;
    this.tvSymbol = tvSymbol;
    this.vCounter = vCounter;
  }

  @Deprecated
  public static ItemPopupCouponBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to have been inflated from R.layout.item_popup_coupon.
    return (ItemPopupCouponBinding)bind(component, view, R.layout.item_popup_coupon);
  }

  public static ItemPopupCouponBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPopupCouponBinding)inflateInternal(inflater, R.layout.item_popup_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopupCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopupCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, so the caller must add
    // binding.getRoot() to a container itself.
    return (ItemPopupCouponBinding)inflateInternal(inflater, R.layout.item_popup_coupon, null, false, component);
  }
}
