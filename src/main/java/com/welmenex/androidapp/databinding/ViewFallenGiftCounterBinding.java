/*
 * Exposes the three TextViews of view_fallen_gift_counter, named tvHour, tvMinute and tvSeconds,
 * as final fields. Instances come only from the static inflate and bind factories, which hand this
 * layout's id to the data binding library. The library builds the concrete subclass, and that
 * subclass passes the views to the protected constructor. Overloads without a component fill in
 * the default component and forward to the deprecated overloads.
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
 * Binding for view_fallen_gift_counter.
 */
public abstract class ViewFallenGiftCounterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSeconds;

  /**
   * Assigns each TextView once; the fields are final, so callers always see the views found when
   * the binding was created.
   */
  protected ViewFallenGiftCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHour,
      TextView tvMinute,
      TextView tvSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSeconds = tvSeconds;
  }

  /**
   * With attachToRoot true the counter's tree is added to root; otherwise root only provides
   * layout params.
   */
  @NonNull
  public static ViewFallenGiftCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFallenGiftCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflate paths that take a parent end here, in inflateInternal with
    // R.layout.view_fallen_gift_counter.
    return ViewDataBinding.<ViewFallenGiftCounterBinding>inflateInternal(inflater, R.layout.view_fallen_gift_counter, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static ViewFallenGiftCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFallenGiftCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFallenGiftCounterBinding>inflateInternal(inflater, R.layout.view_fallen_gift_counter, null, false, component);
  }

  public static ViewFallenGiftCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general binding from the base class bind to this type.
   */
  @Deprecated
  public static ViewFallenGiftCounterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFallenGiftCounterBinding)bind(component, view, R.layout.view_fallen_gift_counter);
  }
}
