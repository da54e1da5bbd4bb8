/*
 * Typed handle for a layout whose only bound view is a FullReturnTipsView, exposed as
 * returnTipsView. The static bind and inflate methods reach the data binding library with
 * R.layout.view_cart_full_return_tips. Overloads without a component pull the default one from
 * DataBindingUtil first. The library builds the concrete subclass and passes the view in through
 * the protected constructor.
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
import com.welmenex.androidapp.view.FullReturnTipsView;

public abstract class ViewCartFullReturnTipsBinding extends ViewDataBinding {
  @NonNull
  public final FullReturnTipsView returnTipsView;

  /**
   * vFullReturnTips is stored as returnTipsView; in the concrete subclass this is the root view
   * itself.
   */
  protected ViewCartFullReturnTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FullReturnTipsView vFullReturnTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnTipsView = vFullReturnTips;
  }

  @Deprecated
  public static ViewCartFullReturnTipsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewCartFullReturnTipsBinding)bind(component, view, R.layout.view_cart_full_return_tips);
  }

  public static ViewCartFullReturnTipsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCartFullReturnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartFullReturnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_full_return_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartFullReturnTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartFullReturnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_full_return_tips, null, false, component);
  }
}
