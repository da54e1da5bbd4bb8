/*
 * Holds the four ImageViews of the view_product_banner_seller_show layout as final fields. An
 * instance comes from inflating the layout fresh, with or without a parent, or from binding to a
 * view already inflated from it. The non-deprecated overloads pick
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass
 * R.layout.view_product_banner_seller_show to ViewDataBinding. The concrete subclass pulls the
 * views out of the inflated tree and passes them to the protected constructor in the order
 * declared here.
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
 * Binding for view_product_banner_seller_show.
 */
public abstract class ViewProductBannerSellerShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftBottom;

  @NonNull
  public final ImageView ivLeftCenter;

  @NonNull
  public final ImageView ivLeftTop;

  @NonNull
  public final ImageView ivRight;

  protected ViewProductBannerSellerShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftBottom,
      ImageView ivLeftCenter,
      ImageView ivLeftTop,
      ImageView ivRight) {
    // Argument order must line up with the casts in the subclass constructor. Every parameter
    // after the count is an ImageView, so a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftBottom = ivLeftBottom;
    this.ivLeftCenter = ivLeftCenter;
    this.ivLeftTop = ivLeftTop;
    this.ivRight = ivRight;
  }

  @NonNull
  public static ViewProductBannerSellerShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBannerSellerShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductBannerSellerShowBinding>inflateInternal(inflater, R.layout.view_product_banner_seller_show, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductBannerSellerShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBannerSellerShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return ViewDataBinding.<ViewProductBannerSellerShowBinding>inflateInternal(inflater, R.layout.view_product_banner_seller_show, null, false, component);
  }

  public static ViewProductBannerSellerShowBinding bind(@NonNull View view) {
    // Uses the default component, so any component set through DataBindingUtil applies here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductBannerSellerShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductBannerSellerShowBinding)bind(component, view, R.layout.view_product_banner_seller_show);
  }
}
