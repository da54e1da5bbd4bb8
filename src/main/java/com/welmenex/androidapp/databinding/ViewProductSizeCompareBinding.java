/*
 * Wraps the view_product_size_compare layout and exposes three nested
 * ViewProductSizeCompareItemBinding objects as vFirstItem, vSecondItem and vThirdItem. Callers
 * reach each item's views through these nested bindings. The static factories inflate the layout
 * or bind an already inflated view, all through the library with
 * R.layout.view_product_size_compare. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ViewProductSizeCompareBinding extends ViewDataBinding {
  @NonNull
  public final ViewProductSizeCompareItemBinding vFirstItem;

  @NonNull
  public final ViewProductSizeCompareItemBinding vSecondItem;

  @NonNull
  public final ViewProductSizeCompareItemBinding vThirdItem;

  /**
   * Takes child bindings rather than views, so the subclass must build each item's binding before
   * calling this.
   */
  protected ViewProductSizeCompareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewProductSizeCompareItemBinding vFirstItem,
      ViewProductSizeCompareItemBinding vSecondItem, ViewProductSizeCompareItemBinding vThirdItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFirstItem = vFirstItem;
    this.vSecondItem = vSecondItem;
    this.vThirdItem = vThirdItem;
  }

  @Deprecated
  public static ViewProductSizeCompareBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for an existing view by this layout id.
    return bind(component, view, R.layout.view_product_size_compare);
  }

  public static ViewProductSizeCompareBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProductSizeCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductSizeCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view stays detached and root is used only for layout
    // parameters.
    return inflateInternal(inflater, R.layout.view_product_size_compare, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductSizeCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductSizeCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout parameters apply.
    return inflateInternal(inflater, R.layout.view_product_size_compare, null, false, component);
  }
}
