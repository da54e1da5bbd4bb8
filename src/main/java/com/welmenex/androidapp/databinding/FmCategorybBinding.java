/*
 * Holds typed references to the views of the fm_categoryb layout, including two separate
 * LayoutNonetworkBinding children for included layouts, a ViewPager and a VerticalViewPager. It
 * also exposes static factories that inflate that layout or bind an existing view. The nineteen
 * fields fall into two groups: the category, search, target and topBack views listed first in the
 * constructor, and the ivClose to viewPager group listed after them. Every factory ends in
 * inflateInternal or bind with R.layout.fm_categoryb, using the default component unless one is
 * given.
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
import com.welmenex.androidapp.view.VerticalViewPager;

public abstract class FmCategorybBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * A nested binding rather than a view. Its own root and fields come from the included layout,
   * and it is a different object from categoryNonetWork.
   */
  @NonNull
  public final LayoutNonetworkBinding layoutError;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout llLeftTabs;

  @NonNull
  public final android.widget.LinearLayout llSearch;

  @NonNull
  public final android.widget.LinearLayout llTitleBar;

  @NonNull
  public final android.widget.TextView tvSearchHint;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final LinearLayout categoryAllbg;

  @NonNull
  public final LinearLayout categoryLeftTitle;

  @NonNull
  public final ImageView categoryLlClose;

  @NonNull
  public final LayoutNonetworkBinding categoryNonetWork;

  @NonNull
  public final TextView categorySearchHint;

  @NonNull
  public final ImageView ivCamera;

  /**
   * Typed only as View, so callers cannot rely on a more specific widget class here.
   */
  @NonNull
  public final View plumstyle;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final VerticalViewPager target;

  @NonNull
  public final ImageView topBack;

  /**
   * Parameter order differs from the field declaration order, and a subclass must pass views in
   * exactly this order. Swapping two same-typed arguments, such as the many LinearLayouts, still
   * compiles but wires the wrong views.
   */
  protected FmCategorybBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout categoryAllbg, LinearLayout categoryLeftTitle, ImageView categoryLlClose,
      LayoutNonetworkBinding categoryNonetWork, TextView categorySearchHint, ImageView ivCamera,
      View plumstyle, LinearLayout searchLayout, LinearLayout searchView,
      VerticalViewPager target, ImageView topBack, android.widget.ImageView ivClose, LayoutNonetworkBinding layoutError, android.widget.LinearLayout llContent, android.widget.LinearLayout llLeftTabs, android.widget.LinearLayout llSearch, android.widget.LinearLayout llTitleBar, android.widget.TextView tvSearchHint, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutError = layoutError;
    this.llContent = llContent;
    this.llLeftTabs = llLeftTabs;
    this.llSearch = llSearch;
    this.llTitleBar = llTitleBar;
    this.tvSearchHint = tvSearchHint;
    this.viewPager = viewPager;
    this.categoryAllbg = categoryAllbg;
    this.categoryLeftTitle = categoryLeftTitle;
    this.categoryLlClose = categoryLlClose;
    this.categoryNonetWork = categoryNonetWork;
    this.categorySearchHint = categorySearchHint;
    this.ivCamera = ivCamera;
    this.plumstyle = plumstyle;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.target = target;
    this.topBack = topBack;
  }

  @Deprecated
  public static FmCategorybBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from fm_categoryb.
    return (FmCategorybBinding)bind(component, view, R.layout.fm_categoryb);
  }

  public static FmCategorybBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmCategorybBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the inflated view is added to root; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCategorybBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FmCategorybBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fm_categoryb, root, attachToRoot, component);
  }

  @NonNull
  public static FmCategorybBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCategorybBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null root and attachToRoot false.
    return (FmCategorybBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fm_categoryb, null, false, component);
  }
}
