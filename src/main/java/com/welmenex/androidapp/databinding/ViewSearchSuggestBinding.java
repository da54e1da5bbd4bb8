/*
 * Gives typed access to suggestListV2, the single RecyclerView of the view_search_suggest layout.
 * The static inflate overloads create the view tree and the binding together, and bind attaches a
 * binding to a tree inflated earlier. The overloads without a component argument delegate with
 * DataBindingUtil's default component. The deprecated overloads call into ViewDataBinding with
 * R.layout.view_search_suggest.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_search_suggest.
 */
public abstract class ViewSearchSuggestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView suggestListV2;

  /**
   * ViewSearchSuggestBindingImpl supplies suggestListV2 from its mapped slot 1, together with a
   * local field count of 0.
   */
  protected ViewSearchSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView suggestListV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestListV2 = suggestListV2;
  }

  @NonNull
  public static ViewSearchSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root or whether root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewSearchSuggestBinding>inflateInternal(inflater, R.layout.view_search_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container.
    return ViewDataBinding.<ViewSearchSuggestBinding>inflateInternal(inflater, R.layout.view_search_suggest, null, false, component);
  }

  public static ViewSearchSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchSuggestBinding)bind(component, view, R.layout.view_search_suggest);
  }
}
