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
 * Binding for layout_item_mine_level_b.
 */
public abstract class LayoutItemMineLevelBBinding extends ViewDataBinding {
  protected LayoutItemMineLevelBBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemMineLevelBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMineLevelBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemMineLevelBBinding>inflateInternal(inflater, R.layout.layout_item_mine_level_b, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemMineLevelBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMineLevelBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemMineLevelBBinding>inflateInternal(inflater, R.layout.layout_item_mine_level_b, null, false, component);
  }

  public static LayoutItemMineLevelBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemMineLevelBBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemMineLevelBBinding)bind(component, view, R.layout.layout_item_mine_level_b);
  }
}
