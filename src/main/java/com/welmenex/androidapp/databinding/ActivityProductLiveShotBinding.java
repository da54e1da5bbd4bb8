/*
 * Abstract binding for the activity_product_live_shot layout, exposing eight of its views, among
 * them the banner view, the close button and the pic-search views. The bind and inflate overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those deprecated overloads supply R.layout.activity_product_live_shot to the inherited bind or
 * inflateInternal and cast the returned binding to this type.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.ProductLiveShotView;
import com.welmenex.androidapp.module.search.view.PicSearchAnimView;

public abstract class ActivityProductLiveShotBinding extends ViewDataBinding {
  @NonNull
  public final ProductLiveShotView bannerView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivPicSearch;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final Space vAnchor;

  @NonNull
  public final PicSearchAnimView vPicSearchAnim;

  /**
   * Assigns each view argument to the field of the same name. An implementing class must pass
   * views in exactly this order; the two ImageViews and two TextViews could be swapped without a
   * compile error.
   */
  protected ActivityProductLiveShotBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, ProductLiveShotView bannerView,
                                           ImageView imgClose, ImageView ivPicSearch,
                                           RelativeLayout rootView, TextView tvIndex,
                                           TextView tvLabel, Space vAnchor,
                                           PicSearchAnimView vPicSearchAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.imgClose = imgClose;
    this.ivPicSearch = ivPicSearch;
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvLabel = tvLabel;
    this.vAnchor = vAnchor;
    this.vPicSearchAnim = vPicSearchAnim;
  }

  public static ActivityProductLiveShotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view. The component may be null, and the cast assumes the view was
   * inflated from this layout.
   */
  @Deprecated
  public static ActivityProductLiveShotBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
    return (ActivityProductLiveShotBinding)bind(component, view, R.layout.activity_product_live_shot);
  }

  @NonNull
  public static ActivityProductLiveShotBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the layout to root. A null root means no parent layout params
   * are applied.
   */
  @Deprecated
  @NonNull
  public static ActivityProductLiveShotBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object component) {
    return (ActivityProductLiveShotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_live_shot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductLiveShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates detached, with no parent and attachToRoot false, leaving the caller to place
   * the returned root.
   */
  @Deprecated
  @NonNull
  public static ActivityProductLiveShotBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
    return (ActivityProductLiveShotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_live_shot, null, false, component);
  }
}
