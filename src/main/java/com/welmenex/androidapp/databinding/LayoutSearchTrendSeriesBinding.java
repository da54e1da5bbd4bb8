/*
 * Exposes the single id-bearing view of layout_search_trend_series, a LinearLayout, as a typed
 * field. The inflate and bind overloads without a component argument delegate to deprecated
 * variants that take the default binding component. Those variants end in the library's
 * inflateInternal or bind, using this layout's id.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for layout_search_trend_series.
 */
public abstract class LayoutSearchTrendSeriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  protected LayoutSearchTrendSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static LayoutSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; when false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchTrendSeriesBinding>inflateInternal(inflater, R.layout.layout_search_trend_series, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout_ attributes on the root
    // are not applied and the caller must add the root to a container.
    return ViewDataBinding.<LayoutSearchTrendSeriesBinding>inflateInternal(inflater, R.layout.layout_search_trend_series, null, false, component);
  }

  public static LayoutSearchTrendSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchTrendSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from a layout_search_trend_series inflation.
    return (LayoutSearchTrendSeriesBinding)bind(component, view, R.layout.layout_search_trend_series);
  }
}
