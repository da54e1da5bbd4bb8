/*
 * Wraps the view_product_seller layout, exposing two LinearLayouts, headerSellerInfoLl and
 * headerSellerinfoAll, as final fields. Its static factories inflate that layout or bind a view
 * already inflated from it, all through the library's bind or inflateInternal with
 * R.layout.view_product_seller. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewProductSellerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerSellerInfoLl;

  @NonNull
  public final LinearLayout headerSellerinfoAll;

  /**
   * A subclass passes the views it found; neither field can be reassigned afterwards.
   */
  protected ViewProductSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerSellerInfoLl, LinearLayout headerSellerinfoAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSellerInfoLl = headerSellerInfoLl;
    this.headerSellerinfoAll = headerSellerinfoAll;
  }

  @Deprecated
  public static ViewProductSellerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library resolves a binding for a view that already exists, keyed by this layout id.
    return bind(component, view, R.layout.view_product_seller);
  }

  public static ViewProductSellerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProductSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view stays detached and only borrows root's layout parameters.
    return inflateInternal(inflater, R.layout.view_product_seller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied.
    return inflateInternal(inflater, R.layout.view_product_seller, null, false, component);
  }
}
