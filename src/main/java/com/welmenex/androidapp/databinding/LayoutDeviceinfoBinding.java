/*
 * Abstract binding for layout_deviceinfo that declares no view fields, so callers reach the layout
 * only through the root view. Its static inflate and bind factories pass
 * R.layout.layout_deviceinfo to ViewDataBinding and cast the result to this type.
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
 * Binding for layout_deviceinfo.
 */
public abstract class LayoutDeviceinfoBinding extends ViewDataBinding {
  /**
   * There are no view arguments; only the component, the root and the local field count reach
   * ViewDataBinding.
   */
  protected LayoutDeviceinfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDeviceinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the view its layout params, and attachToRoot true also adds it to
    // root.
    return ViewDataBinding.<LayoutDeviceinfoBinding>inflateInternal(inflater, R.layout.layout_deviceinfo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<LayoutDeviceinfoBinding>inflateInternal(inflater, R.layout.layout_deviceinfo, null, false, component);
  }

  public static LayoutDeviceinfoBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeviceinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_deviceinfo layout; the generic result is
    // cast to this type.
    return (LayoutDeviceinfoBinding)bind(component, view, R.layout.layout_deviceinfo);
  }
}
