/*
 * Exposes four id-bearing views of product_flaw_suit_view as typed fields: a TextView, a
 * LinearLayout container, a SlidingTabLayout and a ViewPager. Callers either inflate a new tree or
 * bind an existing one. Overloads without a component argument forward to deprecated ones with the
 * default binding component, and those call the library with this layout's id and cast the result
 * to this type.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.tablayout.SlidingTabLayout;

/**
 * Binding for product_flaw_suit_view.
 */
public abstract class ProductFlawSuitViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView extraInfos;

  @NonNull
  public final LinearLayout flawContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each view is assigned once, and the parameter order matches the slot order the subclass reads.
   */
  protected ProductFlawSuitViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extraInfos,
      LinearLayout flawContainer,
      SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraInfos = extraInfos;
    this.flawContainer = flawContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ProductFlawSuitViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; when false, root is used only
    // for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFlawSuitViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductFlawSuitViewBinding>inflateInternal(inflater, R.layout.product_flaw_suit_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductFlawSuitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductFlawSuitViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned unattached and its own layout_ attributes are not
    // applied.
    return ViewDataBinding.<ProductFlawSuitViewBinding>inflateInternal(inflater, R.layout.product_flaw_suit_view, null, false, component);
  }

  public static ProductFlawSuitViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductFlawSuitViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to hold, the view must be the root of a product_flaw_suit_view inflation.
    return (ProductFlawSuitViewBinding)bind(component, view, R.layout.product_flaw_suit_view);
  }
}
