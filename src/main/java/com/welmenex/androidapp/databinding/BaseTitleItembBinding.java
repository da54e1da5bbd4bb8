/*
 * Gives typed references to the views of the base_title_itemb layout: a back image, title text, a
 * navigation layout, a notice banner, top tab and top panel views, and the navigation background.
 * BaseTitleItembBindingImpl finds the views and passes them to the protected constructor; the
 * static inflate and bind methods create or attach the binding for R.layout.base_title_itemb.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.VerticalTextBannerB;
import com.welmenex.androidapp.module.product.view.ProductTopPanelView;
import com.welmenex.androidapp.module.product.view.ProductTopTabView;

public abstract class BaseTitleItembBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VerticalTextBannerB noticeBanner;

  @NonNull
  public final ProductTopPanelView topPanelView;

  @NonNull
  public final ProductTopTabView topTabView;

  @NonNull
  public final RelativeLayout wfNavBg;

  /**
   * Parameter order (backImage, titleText, navLayout, noticeBanner, topTabView, topPanelView,
   * wfNavBg) differs from the field order; the subclass passes views by this position, so both
   * must change together.
   */
  protected BaseTitleItembBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText, LinearLayout navLayout,
      VerticalTextBannerB noticeBanner, ProductTopTabView topTabView,
      ProductTopPanelView topPanelView, RelativeLayout wfNavBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.navLayout = navLayout;
    this.titleText = titleText;
    this.noticeBanner = noticeBanner;
    this.topPanelView = topPanelView;
    this.topTabView = topTabView;
    this.wfNavBg = wfNavBg;
  }

  @NonNull
  public static BaseTitleItembBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTitleItembBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseTitleItembBinding>inflateInternal(inflater, R.layout.base_title_itemb, root, attachToRoot, component);
  }

  @NonNull
  public static BaseTitleItembBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTitleItembBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<BaseTitleItembBinding>inflateInternal(inflater, R.layout.base_title_itemb, null, false, component);
  }

  public static BaseTitleItembBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseTitleItembBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a base_title_itemb layout for the cast to succeed.
    return (BaseTitleItembBinding)bind(component, view, R.layout.base_title_itemb);
  }
}
