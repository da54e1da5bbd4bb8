/*
 * Abstract binding for the view_cart_voucher layout. It exposes four child views: a plain View
 * background, an ImageView closeImage, a RecyclerView and a LinearLayout rootLayout, each in a
 * final field. The inflate overloads create the tree, and bind wraps an existing root. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated variants, which pass R.layout.view_cart_voucher.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_cart_voucher.
 */
public abstract class ViewCartVoucherBinding extends ViewDataBinding {
  /**
   * View with id background, typed as plain View.
   */
  @NonNull
  public final View background;

  /**
   * ImageView with id closeImage.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * RecyclerView with id recyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite the name, this is a child view; the layout root is held separately by the base
   * binding.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Arguments follow slots 1 to 4 of ViewCartVoucherBindingImpl, so their order decides which view
   * each field holds.
   */
  protected ViewCartVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background,
      ImageView closeImage,
      RecyclerView recyclerView,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ViewCartVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<ViewCartVoucherBinding>inflateInternal(inflater, R.layout.view_cart_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached tree with no parent.
    return ViewDataBinding.<ViewCartVoucherBinding>inflateInternal(inflater, R.layout.view_cart_voucher, null, false, component);
  }

  public static ViewCartVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_cart_voucher tree for the cast to succeed.
    return (ViewCartVoucherBinding)bind(component, view, R.layout.view_cart_voucher);
  }
}
