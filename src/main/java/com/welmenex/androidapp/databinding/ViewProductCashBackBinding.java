/*
 * Typed handle for the view_product_cash_back layout, whose only named view is a title TextView.
 * The static inflate methods build a new tree from R.layout.view_product_cash_back, and the bind
 * methods wrap one built earlier. The library uses that layout id to construct the concrete
 * subclass.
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
 * Binding for view_product_cash_back.
 */
public abstract class ViewProductCashBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  /**
   * Receives the single mapped view from the subclass after the tree has been walked.
   * _localFieldCount is passed straight to the parent.
   */
  protected ViewProductCashBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewProductCashBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCashBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters. With
    // true, the new view is added to it.
    return ViewDataBinding.<ViewProductCashBackBinding>inflateInternal(inflater, R.layout.view_product_cash_back, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCashBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached, and its top view's layout size attributes are not applied until it
    // gets a parent.
    return ViewDataBinding.<ViewProductCashBackBinding>inflateInternal(inflater, R.layout.view_product_cash_back, null, false, component);
  }

  public static ViewProductCashBackBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductCashBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds.
    return (ViewProductCashBackBinding)bind(component, view, R.layout.view_product_cash_back);
  }
}
