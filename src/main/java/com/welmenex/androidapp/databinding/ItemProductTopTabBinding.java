/*
 * Gives typed access to the two views of the item_product_top_tab layout, a plain View and a
 * TextView. It creates bindings either by wrapping an inflated view or by inflating the layout
 * through ViewDataBinding with the default component.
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

public abstract class ItemProductTopTabBinding extends ViewDataBinding {
  /**
   * Typed as View, so only generic View methods such as setVisibility or setBackground apply
   * without a cast.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tabName;

  /**
   * The subclass passes the two views in this order, and _localFieldCount goes straight to the
   * base class.
   */
  protected ItemProductTopTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tabIndicator, TextView tabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.tabName = tabName;
  }

  @Deprecated
  public static ItemProductTopTabBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemProductTopTabBinding)bind(component, view, R.layout.item_product_top_tab);
  }

  /**
   * Uses the default component. The view must come from this layout for the cast in
   * bindWithComponent to hold.
   */
  public static ItemProductTopTabBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProductTopTabBinding)inflateInternal(inflater, R.layout.item_product_top_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return (ItemProductTopTabBinding)inflateInternal(inflater, R.layout.item_product_top_tab, null, false, component);
  }
}
