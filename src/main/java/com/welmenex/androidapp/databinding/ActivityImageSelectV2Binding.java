/*
 * Base binding for activity_image_select_v2. No view in that layout is exposed by id, so this
 * class has no view fields and consists of static factories only. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout resource, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). bind expects a view inflated from the same layout
 * and casts the library's result to this type.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for activity_image_select_v2.
 */
public abstract class ActivityImageSelectV2Binding extends ViewDataBinding {
  /**
   * Passes _localFieldCount straight through; the subclass passes 0 because nothing in this layout
   * is observed.
   */
  protected ActivityImageSelectV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityImageSelectV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageSelectV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root as well as being returned
    // inside the binding.
    return ViewDataBinding.<ActivityImageSelectV2Binding>inflateInternal(inflater, R.layout.activity_image_select_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageSelectV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageSelectV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageSelectV2Binding>inflateInternal(inflater, R.layout.activity_image_select_v2, null, false, component);
  }

  public static ActivityImageSelectV2Binding bind(@NonNull View view) {
    // Delegates with the default component, so it matches the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageSelectV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageSelectV2Binding)bind(component, view, R.layout.activity_image_select_v2);
  }
}
