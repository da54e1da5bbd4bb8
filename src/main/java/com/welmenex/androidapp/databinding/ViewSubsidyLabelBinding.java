/*
 * Exposes the price, subsidy and symbol TextViews of the view_subsidy_label layout as public final
 * fields, and offers static factories that bind an existing view or inflate the layout. Each
 * overload goes through ViewDataBinding's bind or inflateInternal with this layout id and casts
 * the result to this type. Overloads without a component use DataBindingUtil's default component.
 * Subclasses pass the located views in through the protected constructor.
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

public abstract class ViewSubsidyLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subsidyText;

  @NonNull
  public final TextView symbolText;

  /**
   * Keeps the three TextViews that a subclass located in the hierarchy; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ViewSubsidyLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText, TextView subsidyText, TextView symbolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.subsidyText = subsidyText;
    this.symbolText = symbolText;
  }

  @Deprecated
  public static ViewSubsidyLabelBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding that belongs to view_subsidy_label for
    // this view.
    return (ViewSubsidyLabelBinding)bind(component, view, R.layout.view_subsidy_label);
  }

  public static ViewSubsidyLabelBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSubsidyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubsidyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
    // Inflates view_subsidy_label and wraps it; when attachToViewGroup is true the root is added
    // to viewGroup.
    return (ViewSubsidyLabelBinding)inflateInternal(inflater, R.layout.view_subsidy_label, viewGroup, attachToViewGroup, component);
  }

  @NonNull
  public static ViewSubsidyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSubsidyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached and takes no layout params from
    // a parent.
    return (ViewSubsidyLabelBinding)inflateInternal(inflater, R.layout.view_subsidy_label, null, false, component);
  }
}
