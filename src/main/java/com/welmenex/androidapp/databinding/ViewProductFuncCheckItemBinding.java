/*
 * Declares the binding type for a single func-check item row, exposing its description and name
 * text views. A new row comes from one of the inflate overloads, which pass the item layout id to
 * inflateInternal, or from bind when the view already exists. The component-free overloads fill in
 * DataBindingUtil's default component before delegating to the deprecated ones.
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
 * Binding for view_product_func_check_item.
 */
public abstract class ViewProductFuncCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * tvDesc comes before tvName, and a subclass must pass them in that order.
   */
  protected ViewProductFuncCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static ViewProductFuncCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductFuncCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductFuncCheckItemBinding>inflateInternal(inflater, R.layout.view_product_func_check_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductFuncCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductFuncCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned view to a
    // parent.
    return ViewDataBinding.<ViewProductFuncCheckItemBinding>inflateInternal(inflater, R.layout.view_product_func_check_item, null, false, component);
  }

  public static ViewProductFuncCheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductFuncCheckItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the item layout id, so view is expected to be the root of that layout.
    return (ViewProductFuncCheckItemBinding)bind(component, view, R.layout.view_product_func_check_item);
  }
}
