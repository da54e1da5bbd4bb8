/*
 * Typed handle for the cart cover action layout, holding its loading image, remove row and the
 * remove, similar and wish-list texts. Every static bind and inflate method ends in the data
 * binding library with R.layout.view_cart_cover_action. The library builds the concrete subclass
 * and passes the located views up through the protected constructor. Overloads without a component
 * first read the default one from DataBindingUtil, then forward to the deprecated overloads that
 * take it explicitly.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewCartCoverActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayoutCompat removeLayout;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final TextView similarText;

  @NonNull
  public final TextView wishListText;

  /**
   * Parameter names follow the layout's view ids, while the fields use other names: ivLoading is
   * stored as loadingImage, tvRemove as removeText, tvSimilar as similarText and tvWishList as
   * wishListText.
   */
  protected ViewCartCoverActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading, LinearLayoutCompat removeLayout, TextView tvRemove, TextView tvSimilar,
      TextView tvWishList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = ivLoading;
    this.removeLayout = removeLayout;
    this.removeText = tvRemove;
    this.similarText = tvSimilar;
    this.wishListText = tvWishList;
  }

  @Deprecated
  public static ViewCartCoverActionBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_cart_cover_action; if the library returns a
    // binding of another type, this line throws ClassCastException.
    return (ViewCartCoverActionBinding)bind(component, view, R.layout.view_cart_cover_action);
  }

  public static ViewCartCoverActionBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCartCoverActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartCoverActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_cover_action, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartCoverActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartCoverActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned root itself, and layout parameters
    // on the XML root are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_cart_cover_action, null, false, component);
  }
}
