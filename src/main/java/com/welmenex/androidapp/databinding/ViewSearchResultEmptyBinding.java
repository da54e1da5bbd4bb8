/*
 * Holds a typed reference to the hintText TextView of R.layout.view_search_result_empty and offers
 * static factories to inflate that layout or wrap an existing view. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to those that take one, which give the
 * layout id to ViewDataBinding. The concrete subclass then supplies hintText through the protected
 * constructor.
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

/**
 * Binding for view_search_result_empty.
 */
public abstract class ViewSearchResultEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  protected ViewSearchResultEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
  }

  @NonNull
  public static ViewSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchResultEmptyBinding>inflateInternal(inflater, R.layout.view_search_result_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached with its layout attributes unresolved.
    return ViewDataBinding.<ViewSearchResultEmptyBinding>inflateInternal(inflater, R.layout.view_search_result_empty, null, false, component);
  }

  public static ViewSearchResultEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchResultEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; any other view fails the cast.
    return (ViewSearchResultEmptyBinding)bind(component, view, R.layout.view_search_result_empty);
  }
}
