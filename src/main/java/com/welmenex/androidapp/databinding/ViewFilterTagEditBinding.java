/*
 * Exposes the vReset view and the vTagContainer LinearLayout of view_filter_tag_edit as final
 * fields. Instances come only from the static inflate and bind factories, which pass this layout's
 * id to the data binding library. The concrete subclass then supplies both views to the protected
 * constructor. Overloads without a component argument add the default component and forward to the
 * deprecated overloads that take one.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_filter_tag_edit.
 */
public abstract class ViewFilterTagEditBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vReset;

  /**
   * A LinearLayout, so callers can add child views to it at run time.
   */
  @NonNull
  public final LinearLayout vTagContainer;

  /**
   * Stores both views once; the fields are final for the life of the binding.
   */
  protected ViewFilterTagEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vReset,
      LinearLayout vTagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vReset = vReset;
    this.vTagContainer = vTagContainer;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only provides layout params.
   */
  @NonNull
  public static ViewFilterTagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterTagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflate paths that take a parent end in inflateInternal with R.layout.view_filter_tag_edit.
    return ViewDataBinding.<ViewFilterTagEditBinding>inflateInternal(inflater, R.layout.view_filter_tag_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ViewFilterTagEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterTagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFilterTagEditBinding>inflateInternal(inflater, R.layout.view_filter_tag_edit, null, false, component);
  }

  public static ViewFilterTagEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general binding returned by the base class bind to this type.
   */
  @Deprecated
  public static ViewFilterTagEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFilterTagEditBinding)bind(component, view, R.layout.view_filter_tag_edit);
  }
}
