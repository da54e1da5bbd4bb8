/*
 * Typed handle for a layout with separate hour, minute and seconds text views. The static bind and
 * inflate methods reach the data binding library with R.layout.view_cart_fallen_gift_counter. Each
 * overload without a component reads the default one from DataBindingUtil first. The library
 * creates the concrete subclass, which passes the three text views to the protected constructor in
 * hour, minute, seconds order.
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

public abstract class ViewCartFallenGiftCounterBinding extends ViewDataBinding {
  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondsText;

  /**
   * Arguments are stored unchanged in hour, minute, seconds order; swapping two of them would put
   * one unit's text in another unit's view.
   */
  protected ViewCartFallenGiftCounterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvHour, TextView tvMinute, TextView tvSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourText = tvHour;
    this.minuteText = tvMinute;
    this.secondsText = tvSeconds;
  }

  @Deprecated
  public static ViewCartFallenGiftCounterBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_cart_fallen_gift_counter; otherwise it
    // throws ClassCastException.
    return (ViewCartFallenGiftCounterBinding)bind(component, view, R.layout.view_cart_fallen_gift_counter);
  }

  public static ViewCartFallenGiftCounterBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCartFallenGiftCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartFallenGiftCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_fallen_gift_counter, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartFallenGiftCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartFallenGiftCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root, and layout parameters on
    // the XML root are ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_fallen_gift_counter, null, false, component);
  }
}
