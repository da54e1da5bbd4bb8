/*
 * Gives typed access to the single TextView of the discount-code countdown layout. The inflate
 * overloads without a component all pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which call ViewDataBinding.inflateInternal with this layout id, while bind wraps a view
 * that is already inflated. The concrete instance built by the library is
 * HblLiveViewLiveDiscountCodeTimeBindingImpl, which fills the time field from its view slots.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralsavex.welmenex.module.live.R;

/**
 * Binding for hbl_live_view_live_discount_code_time.
 */
public abstract class HblLiveViewLiveDiscountCodeTimeBinding extends ViewDataBinding {
  /**
   * Points at the view with id time in the layout; it is final and set once in the constructor.
   */
  @NonNull
  public final TextView time;

  protected HblLiveViewLiveDiscountCodeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
  }

  /**
   * With attachToRoot false, root supplies only the layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static HblLiveViewLiveDiscountCodeTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the other component overload, so the layout id is named only
   * in these two methods.
   */
  @NonNull
  @Deprecated
  public static HblLiveViewLiveDiscountCodeTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HblLiveViewLiveDiscountCodeTimeBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_discount_code_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params until it is added somewhere.
   */
  @NonNull
  public static HblLiveViewLiveDiscountCodeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveDiscountCodeTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HblLiveViewLiveDiscountCodeTimeBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_discount_code_time, null, false, component);
  }

  /**
   * Wraps a view that already came from this layout instead of inflating a new one.
   */
  public static HblLiveViewLiveDiscountCodeTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveViewLiveDiscountCodeTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id and the result is cast to this type.
    return (HblLiveViewLiveDiscountCodeTimeBinding)bind(component, view, R.layout.hbl_live_view_live_discount_code_time);
  }
}
