/*
 * Exposes the four views with ids in dialog_product_seller_show_detail as public final fields: two
 * ImageViews, a ProductSellerShowDetailView and a LinearLayout. It also provides static inflate
 * and bind entry points. Each entry point passes that layout id to ViewDataBinding, either
 * directly or through an overload that adds DataBindingUtil.getDefaultComponent(). The fields are
 * set once by the constructor, which a subclass calls with views it has already found.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.ProductSellerShowDetailView;

/**
 * Binding for dialog_product_seller_show_detail.
 */
public abstract class DialogProductSellerShowDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ProductSellerShowDetailView sellerShowView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * closeImage and titleImage are both ImageViews, so swapping them in a subclass call would
   * compile yet attach the wrong view.
   */
  protected DialogProductSellerShowDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage,
      ProductSellerShowDetailView sellerShowView,
      ImageView titleImage,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.sellerShowView = sellerShowView;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DialogProductSellerShowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters; true also adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductSellerShowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProductSellerShowDetailBinding>inflateInternal(inflater, R.layout.dialog_product_seller_show_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductSellerShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductSellerShowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<DialogProductSellerShowDetailBinding>inflateInternal(inflater, R.layout.dialog_product_seller_show_detail, null, false, component);
  }

  public static DialogProductSellerShowDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductSellerShowDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the view is expected to be the root of this layout.
    return (DialogProductSellerShowDetailBinding)bind(component, view, R.layout.dialog_product_seller_show_detail);
  }
}
