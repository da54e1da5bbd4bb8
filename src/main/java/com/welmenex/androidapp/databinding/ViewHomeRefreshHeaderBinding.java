/*
 * Typed handle on the view_home_refresh_header layout, exposing four child views as final fields.
 * The static methods are the ways to obtain one: inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, while bind overloads attach to a view that already holds it.
 * Each returns the result cast to this type. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so both routes differ only in the
 * component used. The constructor just stores the views it is handed.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewHomeRefreshHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSecondFloor;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final FrameLayout vContainer;

  /**
   * Parameters follow alphabetical field order; ivRefresh and ivSecondFloor share a type, so
   * swapping them would compile and bind the wrong views.
   */
  protected ViewHomeRefreshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRefresh, ImageView ivSecondFloor, TextView tvState, FrameLayout vContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.ivSecondFloor = ivSecondFloor;
    this.tvState = tvState;
    this.vContainer = vContainer;
  }

  @Deprecated
  public static ViewHomeRefreshHeaderBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_home_refresh_header.
    return (ViewHomeRefreshHeaderBinding) bind(component, view, R.layout.view_home_refresh_header);
  }

  public static ViewHomeRefreshHeaderBinding bind(@NonNull View view) {
    // Reads the default component at each call rather than caching it.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; attachToRoot decides whether the inflated view
    // is also added to it.
    return (ViewHomeRefreshHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_refresh_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached until the caller adds it somewhere.
    return (ViewHomeRefreshHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_refresh_header, null, false, component);
  }
}
