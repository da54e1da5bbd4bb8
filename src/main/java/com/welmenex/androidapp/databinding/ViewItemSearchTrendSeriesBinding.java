/*
 * Holds the four views of view_item_search_trend_series, two ImageViews and two TextViews, as
 * public final fields. It also supplies static factories that inflate or bind that layout. The
 * component-free overloads read DataBindingUtil's default component and forward to the deprecated
 * overloads. There, ViewDataBinding does the inflation or binding for
 * R.layout.view_item_search_trend_series.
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

/**
 * Binding for view_item_search_trend_series.
 */
public abstract class ViewItemSearchTrendSeriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView positionText;

  /**
   * Views arrive in the order extraIcon, labelText, positionIcon, positionText, which
   * ViewItemSearchTrendSeriesBindingImpl fills from slots 1 to 4. Swapping two arguments of the
   * same type would compile but bind the wrong views.
   */
  protected ViewItemSearchTrendSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView extraIcon,
      TextView labelText,
      ImageView positionIcon,
      TextView positionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraIcon = extraIcon;
    this.labelText = labelText;
    this.positionIcon = positionIcon;
    this.positionText = positionText;
  }

  @NonNull
  public static ViewItemSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false the tree stays detached, while
    // a non-null root still supplies layout parameters.
    return ViewDataBinding.<ViewItemSearchTrendSeriesBinding>inflateInternal(inflater, R.layout.view_item_search_trend_series, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSearchTrendSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewItemSearchTrendSeriesBinding>inflateInternal(inflater, R.layout.view_item_search_trend_series, null, false, component);
  }

  public static ViewItemSearchTrendSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSearchTrendSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the view already exists; the base result is cast to this type.
    return (ViewItemSearchTrendSeriesBinding)bind(component, view, R.layout.view_item_search_trend_series);
  }
}
