/*
 * Exposes the single TextView of the view_product_act_tips layout and the static factories that
 * create a binding for it, either by inflating the layout or by attaching to a view already
 * inflated from it. Every factory ends in a ViewDataBinding call that receives
 * R.layout.view_product_act_tips. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() along.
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

public abstract class ViewProductActTipsBinding extends ViewDataBinding {
  /**
   * Points at the view with id tvTips; it is set once by the constructor and never reassigned.
   */
  @NonNull
  public final TextView tips;

  protected ViewProductActTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tips = tvTips;
  }

  @Deprecated
  public static ViewProductActTipsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewProductActTipsBinding)ViewDataBinding.bind(component, view, R.layout.view_product_act_tips);
  }

  /**
   * Expects a view inflated from view_product_act_tips, since the layout id passed along selects
   * which binding class is built for it.
   */
  public static ViewProductActTipsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent()
);  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller still has to add the
   * returned binding's root view.
   */
  @NonNull
  public static ViewProductActTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
);
  }

  @Deprecated
  @NonNull
  public static ViewProductActTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewProductActTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_act_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductActTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root view goes.
   */
  @Deprecated
  @NonNull
  public static ViewProductActTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewProductActTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_act_tips, null, false, component);
  }
}
