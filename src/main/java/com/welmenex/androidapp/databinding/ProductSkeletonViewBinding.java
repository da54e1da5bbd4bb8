/*
 * Exposes the one id-bearing view of product_skeleton_view, an ImageView, as a typed field.
 * inflate creates the view tree and bind wraps an existing one. Overloads without a component
 * forward to deprecated ones with the default binding component, and those call the library with
 * this layout's id.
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
import com.welmenex.androidapp.R;

/**
 * Binding for product_skeleton_view.
 */
public abstract class ProductSkeletonViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  /**
   * coverImage is set once and never reassigned.
   */
  protected ProductSkeletonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  @NonNull
  public static ProductSkeletonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; when false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSkeletonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductSkeletonViewBinding>inflateInternal(inflater, R.layout.product_skeleton_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductSkeletonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container.
    return ViewDataBinding.<ProductSkeletonViewBinding>inflateInternal(inflater, R.layout.product_skeleton_view, null, false, component);
  }

  public static ProductSkeletonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductSkeletonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from product_skeleton_view.
    return (ProductSkeletonViewBinding)bind(component, view, R.layout.product_skeleton_view);
  }
}
