/*
 * Declares the typed holder for the activity_fade_in_h5 layout, exposing its single FrameLayout as
 * frameContent. Its static methods either inflate that layout or bind an already inflated view.
 * Every entry point routes to ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_fade_in_h5, using DataBindingUtil's default component when none is given.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ActivityFadeInH5Binding extends ViewDataBinding {
  @NonNull public final FrameLayout frameContent;

  /**
   * The FrameLayout argument is stored as frameContent, and subclasses supply it from their mapped
   * view slots.
   */
  protected ActivityFadeInH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = vContent;
  }

  @Deprecated
  public static ActivityFadeInH5Binding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFadeInH5Binding>bind(component, view, R.layout.activity_fade_in_h5);
  }

  /**
   * Uses the default component. The view must come from activity_fade_in_h5 to match the layout id
   * passed below.
   */
  public static ActivityFadeInH5Binding bind(@NonNull View view) {
    return ActivityFadeInH5Binding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFadeInH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFadeInH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFadeInH5Binding>inflateInternal(inflater, R.layout.activity_fade_in_h5, root, attachToRoot, component);
  }

  /**
   * With no parent given, the result is not attached; the overload below passes null and false.
   */
  @NonNull
  public static ActivityFadeInH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFadeInH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFadeInH5Binding>inflateInternal(inflater, R.layout.activity_fade_in_h5, null, false, component);
  }
}
