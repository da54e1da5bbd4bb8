/*
 * Gives typed access to the view_page_error layout through two TextView fields, errorText and
 * reloadButton, set once by the protected constructor. The static inflate overloads create the
 * tree from that layout resource, under a parent or standalone. bind wraps a view already inflated
 * from it. Forms without a component pass DataBindingUtil's default component to the
 * component-taking ones, which hand the layout id to ViewDataBinding.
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
 * Binding for view_page_error.
 */
public abstract class ViewPageErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView reloadButton;

  /**
   * errorText and reloadButton share the TextView type, so swapping the arguments would compile
   * but bind each field to the other view.
   */
  protected ViewPageErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorText,
      TextView reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.reloadButton = reloadButton;
  }

  @NonNull
  public static ViewPageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; the tree joins root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id makes inflateInternal inflate view_page_error and return its binding.
    return ViewDataBinding.<ViewPageErrorBinding>inflateInternal(inflater, R.layout.view_page_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with no parent layout params applied to the root.
    return ViewDataBinding.<ViewPageErrorBinding>inflateInternal(inflater, R.layout.view_page_error, null, false, component);
  }

  public static ViewPageErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPageErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view inflated from view_page_error.
    return (ViewPageErrorBinding)bind(component, view, R.layout.view_page_error);
  }
}
