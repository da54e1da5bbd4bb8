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
 * Binding for layout_nonetwork.
 */
public abstract class LayoutNonetworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final LinearLayout reloadLayout;

  protected LayoutNonetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reloadButton,
      LinearLayout reloadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reloadButton = reloadButton;
    this.reloadLayout = reloadLayout;
  }

  @NonNull
  public static LayoutNonetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNonetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNonetworkBinding>inflateInternal(inflater, R.layout.layout_nonetwork, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNonetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNonetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNonetworkBinding>inflateInternal(inflater, R.layout.layout_nonetwork, null, false, component);
  }

  public static LayoutNonetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNonetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNonetworkBinding)bind(component, view, R.layout.layout_nonetwork);
  }
}
