/*
 * Gives typed access to four views of the category item banner layout through final public fields
 * that are set once in the constructor. The static bind and inflate overloads all pass that layout
 * id to the parent's bind or inflateInternal and cast the result to this type. The overloads that
 * take no component argument supply DataBindingUtil's default component.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.CateGoryBannerView;

public abstract class FragmentCategoryItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemContentIv1;

  @NonNull
  public final android.widget.ImageView itemContentIv2;

  @NonNull
  public final android.widget.ImageView itemContentIv3;

  @NonNull
  public final CateGoryBannerView bannerView;

  /**
   * The banner view comes first in the parameter list but is stored in bannerView; callers must
   * pass arguments in this order, not in field order.
   */
  protected FragmentCategoryItemBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CateGoryBannerView cateGoryBanner, android.widget.ImageView itemContentIv1, android.widget.ImageView itemContentIv2, android.widget.ImageView itemContentIv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContentIv1 = itemContentIv1;
    this.itemContentIv2 = itemContentIv2;
    this.itemContentIv3 = itemContentIv3;
    this.bannerView = cateGoryBanner;
  }

  @Deprecated
  public static FragmentCategoryItemBannerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCategoryItemBannerBinding)bind(component, view, R.layout.fragment_category_item_banner);
  }

  public static FragmentCategoryItemBannerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategoryItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With attachToRoot true the inflated tree is added to root, as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCategoryItemBannerBinding)inflateInternal(inflater, R.layout.fragment_category_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload below with the default component, so the result is not
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attachToRoot, the tree stays detached and the layout's root
    // attributes get no parent-derived layout parameters.
    return (FragmentCategoryItemBannerBinding)inflateInternal(inflater, R.layout.fragment_category_item_banner, null, false, component);
  }
}
