/*
 * Declares the binding type for the view_product_voucher_b layout, exposing its header TextView
 * and RecyclerView as public final fields assigned once in the constructor. The static factories
 * either inflate that layout, with or without a parent and component, or wrap a view already
 * inflated from it. Each path ends in ViewDataBinding with this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_voucher_b.
 */
public abstract class ViewProductVoucherBBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerDiscountbarBtn;

  @NonNull
  public final RecyclerView headerDiscountbarRv;

  protected ViewProductVoucherBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerDiscountbarBtn,
      RecyclerView headerDiscountbarRv) {
    // Root, component and _localFieldCount go to ViewDataBinding; the two views are stored as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDiscountbarBtn = headerDiscountbarBtn;
    this.headerDiscountbarRv = headerDiscountbarRv;
  }

  @NonNull
  public static ViewProductVoucherBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductVoucherBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductVoucherBBinding>inflateInternal(inflater, R.layout.view_product_voucher_b, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductVoucherBBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned view is unattached and its XML layout_ attributes are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductVoucherBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewProductVoucherBBinding>inflateInternal(inflater, R.layout.view_product_voucher_b, null, false, component);
  }

  public static ViewProductVoucherBBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component; use inflate to create the views instead.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductVoucherBBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductVoucherBBinding)bind(component, view, R.layout.view_product_voucher_b);
  }
}
