/*
 * Abstract binding for the productinfo_footer layout. It declares no child view fields, so the
 * only view it reaches is the root held by ViewDataBinding. Callers get an instance in one of two
 * ways: the inflate overloads build a new view tree, and bind wraps a view already inflated from
 * this layout. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which passes
 * R.layout.productinfo_footer to the library.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for productinfo_footer.
 */
public abstract class ProductinfoFooterBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * ProductinfoFooterBindingImpl passes 0.
   */
  protected ProductinfoFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProductinfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductinfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, as with LayoutInflater; with false,
    // root only supplies layout params.
    return ViewDataBinding.<ProductinfoFooterBinding>inflateInternal(inflater, R.layout.productinfo_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ProductinfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductinfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false builds the tree detached and without parent layout params.
    return ViewDataBinding.<ProductinfoFooterBinding>inflateInternal(inflater, R.layout.productinfo_footer, null, false, component);
  }

  public static ProductinfoFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductinfoFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for R.layout.productinfo_footer, so view should be the root
    // of that layout or the cast fails.
    return (ProductinfoFooterBinding)bind(component, view, R.layout.productinfo_footer);
  }
}
