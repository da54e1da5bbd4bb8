/*
 * Typed handle for the empty-cart layout, exposing its GIF image and see-around text as fields.
 * Binding starts from the static bind or inflate methods, all of which reach the data binding
 * library with R.layout.view_cart_empty_state. Overloads without a component read the default one
 * from DataBindingUtil and forward to the deprecated overloads. The library builds the concrete
 * subclass and hands the two located views to the protected constructor.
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

public abstract class ViewCartEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final TextView seeAroundText;

  /**
   * ivGif is stored as gifImage and tvSeeAround as seeAroundText; the argument order must match
   * the subclass's call.
   */
  protected ViewCartEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGif, TextView tvSeeAround) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImage = ivGif;
    this.seeAroundText = tvSeeAround;
  }

  @Deprecated
  public static ViewCartEmptyStateBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to view_cart_empty_state; a binding of another type would
    // throw ClassCastException here.
    return (ViewCartEmptyStateBinding)bind(component, view, R.layout.view_cart_empty_state);
  }

  public static ViewCartEmptyStateBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCartEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_empty_state, null, false, component);
  }
}
