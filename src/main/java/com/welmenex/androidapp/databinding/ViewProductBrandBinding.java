/*
 * Typed handle for the view_product_brand layout. Its four final fields hold the logo, name, entry
 * and sale-info views of one inflated copy. The static inflate methods build a new view tree and
 * the bind methods wrap an existing one. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.view_product_brand, and both bind paths pass that
 * same id, so the data binding library picks the concrete binding class from the layout id. The
 * fields are set once in the constructor and never reassigned.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_brand.
 */
public abstract class ViewProductBrandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView brandLogoView;

  @NonNull
  public final TextView brandNameView;

  @NonNull
  public final View enterBrandView;

  @NonNull
  public final TextView onSaleInfoView;

  /**
   * Subclasses call this after mapping the view tree. _localFieldCount is the number of observable
   * slots the subclass tracks, and the four views are stored in the order given.
   */
  protected ViewProductBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView brandLogoView,
      TextView brandNameView,
      View enterBrandView,
      TextView onSaleInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogoView = brandLogoView;
    this.brandNameView = brandNameView;
    this.enterBrandView = enterBrandView;
    this.onSaleInfoView = onSaleInfoView;
  }

  @NonNull
  public static ViewProductBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which stays null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With a non-null root and false, root
    // only supplies layout parameters for the new top view.
    return ViewDataBinding.<ViewProductBrandBinding>inflateInternal(inflater, R.layout.view_product_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the top view comes back detached and its
    // layout_width and layout_height are not applied until it is added to a parent.
    return ViewDataBinding.<ViewProductBrandBinding>inflateInternal(inflater, R.layout.view_product_brand, null, false, component);
  }

  public static ViewProductBrandBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (ViewProductBrandBinding)bind(component, view, R.layout.view_product_brand);
  }
}
