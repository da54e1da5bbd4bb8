/*
 * Exposes six views of layout_product_title as public final fields and supplies the static inflate
 * and bind factories for that layout. Three of the fields use this app's own view classes, written
 * fully qualified, beside an ImageView, a plain View and a LinearLayout. The factories forward to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The concrete
 * subclass fills the fields through the protected constructor.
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

/**
 * Binding for layout_product_title.
 */
public abstract class LayoutProductTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View navLeft;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductTopPanelView navPanel;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductTopTabView tabView;

  @NonNull
  public final com.welmenex.androidapp.module.product.VerticalTextBannerB textBannerView;

  /**
   * The subclass must pass the views in this order. navLeft is typed View, so any view class is
   * accepted there.
   */
  protected LayoutProductTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon,
      View navLeft,
      com.welmenex.androidapp.module.product.view.ProductTopPanelView navPanel,
      LinearLayout serviceLayout,
      com.welmenex.androidapp.module.product.view.ProductTopTabView tabView,
      com.welmenex.androidapp.module.product.VerticalTextBannerB textBannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.navLeft = navLeft;
    this.navPanel = navPanel;
    this.serviceLayout = serviceLayout;
    this.tabView = tabView;
    this.textBannerView = textBannerView;
  }

  /**
   * Adds DataBindingUtil's default component. attachToRoot decides whether the inflated view joins
   * root.
   */
  @NonNull
  public static LayoutProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductTitleBinding>inflateInternal(inflater, R.layout.layout_product_title, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the new view stays detached.
   */
  @NonNull
  public static LayoutProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductTitleBinding>inflateInternal(inflater, R.layout.layout_product_title, null, false, component);
  }

  /**
   * The view must be the root of layout_product_title, because the overload below casts the result
   * to this class.
   */
  public static LayoutProductTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated route where the caller supplies the component as an Object.
   */
  @Deprecated
  public static LayoutProductTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProductTitleBinding)bind(component, view, R.layout.layout_product_title);
  }
}
