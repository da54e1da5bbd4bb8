/*
 * Declares the binding type for the sold-out popup layout, exposing closeImage, maskView and the
 * RecyclerView recommendList as public final fields assigned once in the constructor. When no
 * component is given, the static inflate and bind factories fill in DataBindingUtil's default
 * component. They then defer to ViewDataBinding, which creates the concrete binding for
 * view_product_sold_out_pop.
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
 * Binding for view_product_sold_out_pop.
 */
public abstract class ViewProductSoldOutPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recommendList;

  /**
   * The views arrive already found by the subclass and are stored once; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ViewProductSoldOutPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage,
      View maskView,
      RecyclerView recommendList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.maskView = maskView;
    this.recommendList = recommendList;
  }

  @NonNull
  public static ViewProductSoldOutPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductSoldOutPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ViewProductSoldOutPopBinding>inflateInternal(inflater, R.layout.view_product_sold_out_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductSoldOutPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductSoldOutPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewProductSoldOutPopBinding>inflateInternal(inflater, R.layout.view_product_sold_out_pop, null, false, component);
  }

  public static ViewProductSoldOutPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductSoldOutPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil pick the binding class for view before the cast.
    return (ViewProductSoldOutPopBinding)bind(component, view, R.layout.view_product_sold_out_pop);
  }
}
