/*
 * Gives typed access to the two id-bearing views of product_flaw_suit_item_view, a
 * SlidingTabLayout and a ViewPager. The inflate and bind overloads without a component delegate to
 * deprecated overloads with the default binding component, and those call the library with this
 * layout's id. The concrete subclass supplies the views it finds in the inflated tree.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.tablayout.SlidingTabLayout;

/**
 * Binding for product_flaw_suit_item_view.
 */
public abstract class ProductFlawSuitItemViewBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout subTabLayout;

  @NonNull
  public final ViewPager subViewPager;

  /**
   * Both view references are final, so a binding keeps pointing at the views it was built with.
   */
  protected ProductFlawSuitItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout subTabLayout,
      ViewPager subViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTabLayout = subTabLayout;
    this.subViewPager = subViewPager;
  }

  @NonNull
  public static ProductFlawSuitItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new root is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFlawSuitItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductFlawSuitItemViewBinding>inflateInternal(inflater, R.layout.product_flaw_suit_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductFlawSuitItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFlawSuitItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned root is unattached and its layout_ attributes are not
    // applied.
    return ViewDataBinding.<ProductFlawSuitItemViewBinding>inflateInternal(inflater, R.layout.product_flaw_suit_item_view, null, false, component);
  }

  public static ProductFlawSuitItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductFlawSuitItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from this layout.
    return (ProductFlawSuitItemViewBinding)bind(component, view, R.layout.product_flaw_suit_item_view);
  }
}
