/*
 * Exposes the RecyclerView and ImageView of dialog_recycle_blemish as public final fields and
 * provides static inflate and bind methods for that layout. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and then delegate to ViewDataBinding with the layout
 * id.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for dialog_recycle_blemish.
 */
public abstract class DialogRecycleBlemishBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView blemishList;

  @NonNull
  public final ImageView closeImage;

  /**
   * The two views have different types, so the compiler checks the argument order; they are stored
   * as given, with no null checks.
   */
  protected DialogRecycleBlemishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView blemishList,
      ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blemishList = blemishList;
    this.closeImage = closeImage;
  }

  @NonNull
  public static DialogRecycleBlemishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A given root with attachToRoot false only provides layout parameters; true also attaches the
    // inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecycleBlemishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecycleBlemishBinding>inflateInternal(inflater, R.layout.dialog_recycle_blemish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecycleBlemishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecycleBlemishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the view detached, with no parent to supply layout parameters.
    return ViewDataBinding.<DialogRecycleBlemishBinding>inflateInternal(inflater, R.layout.dialog_recycle_blemish, null, false, component);
  }

  public static DialogRecycleBlemishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecycleBlemishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of dialog_recycle_blemish.
    return (DialogRecycleBlemishBinding)bind(component, view, R.layout.dialog_recycle_blemish);
  }
}
