/*
 * Holds typed references to the three id-bearing views of the view_live_user_explain_item layout
 * and gives static ways to obtain them. Every inflate and bind overload ends in a data binding
 * library call for R.layout.view_live_user_explain_item. That call builds
 * ViewLiveUserExplainItemBindingImpl, which fills these final fields through the protected
 * constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for view_live_user_explain_item.
 */
public abstract class ViewLiveUserExplainItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the binding array, the view with id dividerText.
   */
  @NonNull
  public final TextView dividerText;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final TextView stateText;

  /**
   * Takes views already found in the inflated hierarchy. The subclass passes them in slot order 1
   * to 3, with a local field count of 0 because nothing is observed.
   */
  protected ViewLiveUserExplainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dividerText,
      android.widget.ImageView imageView,
      TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerText = dividerText;
    this.imageView = imageView;
    this.stateText = stateText;
  }

  @NonNull
  public static ViewLiveUserExplainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new layout is added to root; when false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveUserExplainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveUserExplainItemBinding>inflateInternal(inflater, R.layout.view_live_user_explain_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveUserExplainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveUserExplainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ViewLiveUserExplainItemBinding>inflateInternal(inflater, R.layout.view_live_user_explain_item, null, false, component);
  }

  public static ViewLiveUserExplainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveUserExplainItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated view_live_user_explain_item layout; the
    // library's result is cast to this type.
    return (ViewLiveUserExplainItemBinding)bind(component, view, R.layout.view_live_user_explain_item);
  }
}
