/*
 * Holds the five id-carrying views of the view_search_result_suggest layout as public final
 * fields. Static methods give the binding either by inflating the layout or by wrapping a root
 * that is already inflated. The non-deprecated inflate and bind overloads supply DataBindingUtil's
 * default component and forward to their deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal or bind with this layout's resource id.
 * ViewSearchResultSuggestBindingImpl provides the views through the protected constructor.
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

/**
 * Binding for view_search_result_suggest.
 */
public abstract class ViewSearchResultSuggestBinding extends ViewDataBinding {
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvLabelPrefix;

  @NonNull
  public final TextView tvSuggestWordsTips;

  @NonNull
  public final LinearLayout vLabelContainer;

  @NonNull
  public final LinearLayout vLabelLayout;

  /**
   * The local field count is the number of observable fields the subclass watches;
   * ViewSearchResultSuggestBindingImpl passes 0.
   */
  protected ViewSearchResultSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View space,
      TextView tvLabelPrefix,
      TextView tvSuggestWordsTips,
      LinearLayout vLabelContainer,
      LinearLayout vLabelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.space = space;
    this.tvLabelPrefix = tvLabelPrefix;
    this.tvSuggestWordsTips = tvSuggestWordsTips;
    this.vLabelContainer = vLabelContainer;
    this.vLabelLayout = vLabelLayout;
  }

  @NonNull
  public static ViewSearchResultSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ViewSearchResultSuggestBinding>inflateInternal(inflater, R.layout.view_search_result_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchResultSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and is built without parent layout
    // parameters.
    return ViewDataBinding.<ViewSearchResultSuggestBinding>inflateInternal(inflater, R.layout.view_search_result_suggest, null, false, component);
  }

  public static ViewSearchResultSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchResultSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to create for view.
    return (ViewSearchResultSuggestBinding)bind(component, view, R.layout.view_search_result_suggest);
  }
}
