/*
 * Holds typed references to the hintText TextView and the recyclerView of
 * R.layout.view_search_result_no_data, and offers static factories to inflate the layout or wrap
 * an existing view. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the component-taking ones, which pass the layout id to
 * ViewDataBinding. ViewDataBinding's concrete subclass fills both final fields through the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_search_result_no_data.
 */
public abstract class ViewSearchResultNoDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  /**
   * This binding sets no adapter or layout manager, so the RecyclerView lists nothing until a
   * caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected ViewSearchResultNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewSearchResultNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_search_result_no_data; when attachToRoot is true, the new view is
    // added to root.
    return ViewDataBinding.<ViewSearchResultNoDataBinding>inflateInternal(inflater, R.layout.view_search_result_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchResultNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the root detached, with its layout attributes unresolved.
    return ViewDataBinding.<ViewSearchResultNoDataBinding>inflateInternal(inflater, R.layout.view_search_result_no_data, null, false, component);
  }

  public static ViewSearchResultNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchResultNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of view_search_result_no_data passes this cast.
    return (ViewSearchResultNoDataBinding)bind(component, view, R.layout.view_search_result_no_data);
  }
}
