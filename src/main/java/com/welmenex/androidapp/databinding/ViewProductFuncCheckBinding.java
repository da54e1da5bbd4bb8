/*
 * Declares the binding type for the func-check layout and exposes its passed-info text, container
 * layout and title text as public final fields. Callers either inflate a fresh layout through one
 * of the inflate overloads, all of which end in inflateInternal with this layout id, or wrap an
 * already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil's default component, and the overloads that take one are deprecated.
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
 * Binding for view_product_func_check.
 */
public abstract class ViewProductFuncCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPassedInfo;

  @NonNull
  public final LinearLayout vContainer;

  @NonNull
  public final TextView vTitle;

  /**
   * Subclasses pass the views they found in this order. _localFieldCount is the number of observed
   * fields, and the shown subclass passes 0.
   */
  protected ViewProductFuncCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPassedInfo,
      LinearLayout vContainer,
      TextView vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPassedInfo = tvPassedInfo;
    this.vContainer = vContainer;
    this.vTitle = vTitle;
  }

  @NonNull
  public static ViewProductFuncCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductFuncCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductFuncCheckBinding>inflateInternal(inflater, R.layout.view_product_func_check, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductFuncCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductFuncCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<ViewProductFuncCheckBinding>inflateInternal(inflater, R.layout.view_product_func_check, null, false, component);
  }

  public static ViewProductFuncCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductFuncCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the func-check layout id, so view is expected to be the root of that layout.
    return (ViewProductFuncCheckBinding)bind(component, view, R.layout.view_product_func_check);
  }
}
