/*
 * Exposes the three views of the view_search_trend_series layout as public final fields, and
 * provides static factories that either bind an existing view or inflate the layout. Every bind or
 * inflate overload ends in ViewDataBinding's bind or inflateInternal with this layout id, and
 * casts the result to this type. The overloads without a component argument pass DataBindingUtil's
 * default component. Subclasses supply the already-located views through the protected
 * constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewSearchTrendSeriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrowText;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextView titleText;

  /**
   * Keeps the views that a subclass has already found in the inflated hierarchy; _localFieldCount
   * is passed unchanged to ViewDataBinding.
   */
  protected ViewSearchTrendSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrowText, LinearLayout layoutView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowText = arrowText;
    this.layoutView = layoutView;
    this.titleText = titleText;
  }

  @Deprecated
  public static ViewSearchTrendSeriesBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding build the binding that belongs to
    // view_search_trend_series for this view.
    return (ViewSearchTrendSeriesBinding)bind(component, view, R.layout.view_search_trend_series);
  }

  public static ViewSearchTrendSeriesBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
    // inflateInternal inflates view_search_trend_series and wraps it in its binding;
    // attachToViewGroup decides whether the new root is added to viewGroup.
    return (ViewSearchTrendSeriesBinding)inflateInternal(inflater, R.layout.view_search_trend_series, viewGroup, attachToViewGroup, component);
  }

  @NonNull
  public static ViewSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root is returned detached and takes no layout params
    // from a parent.
    return (ViewSearchTrendSeriesBinding)inflateInternal(inflater, R.layout.view_search_trend_series, null, false, component);
  }
}
