/*
 * Gives typed access to the close ImageView and the title TextView of view_dialog_header.
 * Instances are produced only by the static inflate and bind factories, which go through the data
 * binding library with this layout's id. The concrete subclass fills both fields through the
 * protected constructor. Overloads without a component argument use the default one and forward to
 * the deprecated overloads.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_dialog_header.
 */
public abstract class ViewDialogHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two views once; both fields are final and keep these references for the life of the
   * binding.
   */
  protected ViewDialogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller attaches the tree.
   */
  @NonNull
  public static ViewDialogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate with a parent reaches inflateInternal with R.layout.view_dialog_header.
    return ViewDataBinding.<ViewDialogHeaderBinding>inflateInternal(inflater, R.layout.view_dialog_header, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ViewDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogHeaderBinding>inflateInternal(inflater, R.layout.view_dialog_header, null, false, component);
  }

  public static ViewDialogHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout; the base class result is cast to this type.
   */
  @Deprecated
  public static ViewDialogHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDialogHeaderBinding)bind(component, view, R.layout.view_dialog_header);
  }
}
