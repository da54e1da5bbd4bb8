/*
 * Wraps the view_product_seller_show_detail layout and hands callers ten views as final fields.
 * These are vCard, the SafeViewPager vBanner, vIndicator and tvPageIndicator, the seller avatar
 * and name, vLikeLayout, ivLikeState, tvLikeCount and tvArticleContent. The static factories
 * either inflate that layout or bind an already inflated view, and each passes
 * R.layout.view_product_seller_show_detail to the library. Every overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() to the deprecated form that takes one.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.SafeViewPager;

public abstract class ViewProductSellerShowDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLikeState;

  @NonNull
  public final ImageView ivSellerAvatar;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final SafeViewPager vBanner;

  @NonNull
  public final CardView vCard;

  @NonNull
  public final LinearLayout vIndicator;

  @NonNull
  public final LinearLayout vLikeLayout;

  /**
   * Parameters come in field order, which is alphabetical by name, not in layout order. The
   * subclass must pass each view in the matching position: several parameters share a type, so a
   * swap would still compile.
   */
  protected ViewProductSellerShowDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLikeState, ImageView ivSellerAvatar,
      TextView tvArticleContent, TextView tvLikeCount, TextView tvPageIndicator,
      TextView tvSellerName, SafeViewPager vBanner, CardView vCard, LinearLayout vIndicator,
      LinearLayout vLikeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLikeState = ivLikeState;
    this.ivSellerAvatar = ivSellerAvatar;
    this.tvArticleContent = tvArticleContent;
    this.tvLikeCount = tvLikeCount;
    this.tvPageIndicator = tvPageIndicator;
    this.tvSellerName = tvSellerName;
    this.vBanner = vBanner;
    this.vCard = vCard;
    this.vIndicator = vIndicator;
    this.vLikeLayout = vLikeLayout;
  }

  @Deprecated
  public static ViewProductSellerShowDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id.
    return bind(component, view, R.layout.view_product_seller_show_detail);
  }

  public static ViewProductSellerShowDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProductSellerShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductSellerShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflateInternal(inflater, R.layout.view_product_seller_show_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductSellerShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductSellerShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return inflateInternal(inflater, R.layout.view_product_seller_show_detail, null, false, component);
  }
}
