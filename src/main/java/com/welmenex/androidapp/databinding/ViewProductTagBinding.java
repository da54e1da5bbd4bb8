/*
 * Declares the binding type for the product tag layout: two ImageViews, a LinearLayout and a
 * TextView, all public final and set once in the constructor. The inflate overloads differ only in
 * how they handle the parent and the component, and all of them reach inflateInternal with
 * view_product_tag. bind wraps an existing view inflated from that layout.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_tag.
 */
public abstract class ViewProductTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView afterImage;

  @NonNull
  public final ImageView beforeImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText;

  protected ViewProductTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView afterImage,
      ImageView beforeImage,
      LinearLayout tagLayout,
      TextView tagText) {
    // _localFieldCount is handed to ViewDataBinding untouched, and the views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterImage = afterImage;
    this.beforeImage = beforeImage;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
  }

  @NonNull
  public static ViewProductTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductTagBinding>inflateInternal(inflater, R.layout.view_product_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns an unattached root whose XML layout_ attributes are not
    // applied.
    return ViewDataBinding.<ViewProductTagBinding>inflateInternal(inflater, R.layout.view_product_tag, null, false, component);
  }

  public static ViewProductTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductTagBinding)bind(component, view, R.layout.view_product_tag);
  }
}
