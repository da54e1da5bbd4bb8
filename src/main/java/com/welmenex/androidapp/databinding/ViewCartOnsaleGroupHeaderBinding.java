/*
 * Declares typed references to the five views of the view_cart_onsale_group_header layout, with
 * static factories for it. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing root through
 * ViewDataBinding.bind. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent(). The subclass supplies every view once in the constructor,
 * and the final fields never change after that.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewCartOnsaleGroupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final LinearLayout vActionLayout;

  @NonNull
  public final LinearLayout vTag;

  /**
   * The order is ivTag, tvActivityDesc, tvTag, vActionLayout, vTag. Both TextViews and both
   * LinearLayouts share a type, so swapping either pair still compiles but binds the wrong view.
   */
  protected ViewCartOnsaleGroupHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTag, TextView tvActivityDesc, TextView tvTag,
      LinearLayout vActionLayout, LinearLayout vTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTag = ivTag;
    this.tvActivityDesc = tvActivityDesc;
    this.tvTag = tvTag;
    this.vActionLayout = vActionLayout;
    this.vTag = vTag;
  }

  @NonNull
  public static ViewCartOnsaleGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout parameters, and the returned
    // root is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartOnsaleGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewCartOnsaleGroupHeaderBinding>inflateInternal(inflater, R.layout.view_cart_onsale_group_header, parent, attachToParent, component);
  }

  @NonNull
  public static ViewCartOnsaleGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartOnsaleGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCartOnsaleGroupHeaderBinding>inflateInternal(inflater, R.layout.view_cart_onsale_group_header, null, false, component);
  }

  public static ViewCartOnsaleGroupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartOnsaleGroupHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so the view must be the root of
    // an inflated view_cart_onsale_group_header layout.
    return (ViewCartOnsaleGroupHeaderBinding)bind(component, view, R.layout.view_cart_onsale_group_header);
  }
}
