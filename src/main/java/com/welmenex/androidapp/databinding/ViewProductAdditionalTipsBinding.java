/*
 * Exposes the single TextView of the view_product_additional_tips layout and the static factories
 * that build a binding for it, either by inflating that layout or by binding a view already
 * inflated from it. Each factory reaches ViewDataBinding with
 * R.layout.view_product_additional_tips. The variants without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ViewProductAdditionalTipsBinding extends ViewDataBinding {
  /**
   * Refers to the view with id tvAdditionalInfo; the field name drops the tv prefix and is
   * assigned only in the constructor.
   */
  @NonNull
  public final TextView additionalInfo;

  protected ViewProductAdditionalTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdditionalInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfo = tvAdditionalInfo;
  }

  @Deprecated
  public static ViewProductAdditionalTipsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewProductAdditionalTipsBinding)ViewDataBinding.bind(component, view, R.layout.view_product_additional_tips);
  }

  /**
   * The view must come from view_product_additional_tips, because that layout id decides which
   * binding class is created.
   */
  public static ViewProductAdditionalTipsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent()
);  }

  /**
   * With attachToRoot false, root only contributes layout params, and the returned root view is
   * left for the caller to add.
   */
  @NonNull
  public static ViewProductAdditionalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
);
  }

  @Deprecated
  @NonNull
  public static ViewProductAdditionalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewProductAdditionalTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_additional_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductAdditionalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductAdditionalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root is neither attached nor given layout params
    // from a parent.
    return (ViewProductAdditionalTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_additional_tips, null, false, component);
  }
}
