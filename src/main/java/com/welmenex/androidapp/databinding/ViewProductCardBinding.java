/*
 * Typed handle for the view_product_card layout, exposing thirteen views of one inflated card.
 * These include image slots, two tag and decoration containers, the seller text, and two
 * app-specific view classes for the bottom area and the overlay. The static inflate methods create
 * a new tree and the bind methods wrap an existing one. All of them pass
 * R.layout.view_product_card to the library, which builds the concrete subclass from that id. The
 * fields are filled once by the constructor, so a caller can hold the binding and reach any view
 * without findViewById.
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
import com.welmenex.androidapp.module.product.view.ProductListItemBottomViewB;
import com.welmenex.androidapp.module.product.view.ProductOverlayView;

/**
 * Binding for view_product_card.
 */
public abstract class ViewProductCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actImageView;

  /**
   * android.widget.ImageView written out in full is the same type as the imported ImageView used
   * by the other fields.
   */
  @NonNull
  public final android.widget.ImageView adView;

  @NonNull
  public final LinearLayout bannerTagContainer;

  @NonNull
  public final ImageView bannerTagImageView;

  /**
   * Declared as the app's own view class, so the view inflated at this id must be of that class or
   * a subclass, or the cast made when the subclass fills this field throws ClassCastException.
   */
  @NonNull
  public final ProductListItemBottomViewB bottomView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final ImageView leftDecorImageView;

  @NonNull
  public final android.widget.ImageView liveIconView;

  /**
   * Like bottomView, the view at this id must be an instance of this custom class for the
   * constructor's caller to cast it.
   */
  @NonNull
  public final ProductOverlayView overlayLayout;

  @NonNull
  public final LinearLayout productRootLayout;

  @NonNull
  public final ImageView rightDecorImageView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Not nullable, so the layout must always contain a view with this id. A missing view would
   * leave its slot null when the tree is mapped.
   */
  @NonNull
  public final TextView sellerTextView;

  /**
   * The thirteen views arrive in alphabetical order of their ids, which is the order the subclass
   * casts its array slots 1 to 13. Reordering parameters here means changing that call too.
   */
  protected ViewProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actImageView,
      android.widget.ImageView adView,
      LinearLayout bannerTagContainer,
      ImageView bannerTagImageView,
      ProductListItemBottomViewB bottomView,
      android.widget.ImageView imageView,
      ImageView leftDecorImageView,
      android.widget.ImageView liveIconView,
      ProductOverlayView overlayLayout,
      LinearLayout productRootLayout,
      ImageView rightDecorImageView,
      LinearLayout rootLayout,
      TextView sellerTextView) {
    // Lets the parent record the root view and the number of observable slots before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actImageView = actImageView;
    this.adView = adView;
    this.bannerTagContainer = bannerTagContainer;
    this.bannerTagImageView = bannerTagImageView;
    this.bottomView = bottomView;
    this.imageView = imageView;
    this.leftDecorImageView = leftDecorImageView;
    this.liveIconView = liveIconView;
    this.overlayLayout = overlayLayout;
    this.productRootLayout = productRootLayout;
    this.rightDecorImageView = rightDecorImageView;
    this.rootLayout = rootLayout;
    this.sellerTextView = sellerTextView;
  }

  @NonNull
  public static ViewProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root. false with a non-null root only borrows root's
    // layout parameters for the card's top view.
    return ViewDataBinding.<ViewProductCardBinding>inflateInternal(inflater, R.layout.view_product_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null, the top view's layout size attributes take effect only when a
    // caller adds it to some parent.
    return ViewDataBinding.<ViewProductCardBinding>inflateInternal(inflater, R.layout.view_product_card, null, false, component);
  }

  public static ViewProductCardBinding bind(@NonNull View view) {
    // Wraps an existing card view rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is how the library knows which binding class to build for the view.
    return (ViewProductCardBinding)bind(component, view, R.layout.view_product_card);
  }
}
