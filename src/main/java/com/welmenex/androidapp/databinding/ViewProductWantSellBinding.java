/*
 * Holds typed references to the logo ImageView and title TextView of
 * R.layout.view_product_want_sell. It also offers static factories that either inflate that layout
 * or wrap a view already inflated from it. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards it to the overload that
 * takes one. That overload hands the layout id to ViewDataBinding, and the concrete subclass fills
 * the two final fields through the protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_want_sell.
 */
public abstract class ViewProductWantSellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this. _localFieldCount goes straight to ViewDataBinding, and both views
   * are stored exactly as passed.
   */
  protected ViewProductWantSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewProductWantSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductWantSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductWantSellBinding>inflateInternal(inflater, R.layout.view_product_want_sell, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductWantSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductWantSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view detached, with its root layout attributes not
    // resolved against any parent.
    return ViewDataBinding.<ViewProductWantSellBinding>inflateInternal(inflater, R.layout.view_product_want_sell, null, false, component);
  }

  public static ViewProductWantSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductWantSellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_product_want_sell, because the cast assumes the binding
    // found for it is of this type.
    return (ViewProductWantSellBinding)bind(component, view, R.layout.view_product_want_sell);
  }
}
