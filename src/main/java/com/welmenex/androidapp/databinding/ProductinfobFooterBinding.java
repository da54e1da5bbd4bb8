/*
 * Abstract binding for the productinfob_footer layout. It exposes two child views, loadingView and
 * noMoreView, as final fields assigned once in the constructor. Instances come from the inflate
 * overloads, which build a fresh view tree, or from bind, which wraps an existing one. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated versions that carry R.layout.productinfob_footer.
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
 * Binding for productinfob_footer.
 */
public abstract class ProductinfobFooterBinding extends ViewDataBinding {
  /**
   * Child view with id loadingView; it is typed as plain View, so any widget-specific call needs a
   * cast.
   */
  @NonNull
  public final View loadingView;

  /**
   * Child view with id noMoreView, also typed as plain View.
   */
  @NonNull
  public final View noMoreView;

  /**
   * The subclass passes the views it mapped by id, and argument order here decides which field
   * each view lands in.
   */
  protected ProductinfobFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingView,
      View noMoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.noMoreView = noMoreView;
  }

  @NonNull
  public static ProductinfobFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductinfobFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params.
    return ViewDataBinding.<ProductinfobFooterBinding>inflateInternal(inflater, R.layout.productinfob_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ProductinfobFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductinfobFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<ProductinfobFooterBinding>inflateInternal(inflater, R.layout.productinfob_footer, null, false, component);
  }

  public static ProductinfobFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductinfobFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a productinfob_footer tree, since the library picks the binding
    // by that layout id before the cast.
    return (ProductinfobFooterBinding)bind(component, view, R.layout.productinfob_footer);
  }
}
