/*
 * Gives typed access to seven views of layout_product_suit_condition_level, plus the factories
 * that build a binding for that layout. The views include a SlidingTabLayout, a ViewPager and
 * three product view classes from this app. Inflation goes through ViewDataBinding.inflateInternal
 * with the layout id, and binding an existing view goes through ViewDataBinding.bind. The concrete
 * subclass passes the views it found to the protected constructor, which stores them in final
 * fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.ProductAdditionalTipsView;
import com.welmenex.androidapp.module.product.view.ProductConditionView;
import com.welmenex.androidapp.module.product.view.ProductFlawCheckView;
import com.welmenex.androidapp.view.tablayout.SlidingTabLayout;

/**
 * Binding for layout_product_suit_condition_level.
 */
public abstract class LayoutProductSuitConditionLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View vAdditionalDivider;

  @NonNull
  public final ProductAdditionalTipsView vAdditionalInfo;

  @NonNull
  public final ProductConditionView vCondition;

  @NonNull
  public final ProductFlawCheckView vFlawCheckView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The order must match the subclass's slots 1 to 7. vAdditionalDivider is typed View, so any
   * view passed in that position compiles.
   */
  protected LayoutProductSuitConditionLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      SlidingTabLayout tabLayout,
      View vAdditionalDivider,
      ProductAdditionalTipsView vAdditionalInfo,
      ProductConditionView vCondition,
      ProductFlawCheckView vFlawCheckView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.vAdditionalDivider = vAdditionalDivider;
    this.vAdditionalInfo = vAdditionalInfo;
    this.vCondition = vCondition;
    this.vFlawCheckView = vFlawCheckView;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static LayoutProductSuitConditionLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductSuitConditionLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductSuitConditionLevelBinding>inflateInternal(inflater, R.layout.layout_product_suit_condition_level, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static LayoutProductSuitConditionLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductSuitConditionLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductSuitConditionLevelBinding>inflateInternal(inflater, R.layout.layout_product_suit_condition_level, null, false, component);
  }

  /**
   * The view must be the root of layout_product_suit_condition_level, because the overload below
   * casts the result to this class.
   */
  public static LayoutProductSuitConditionLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated route with a caller-chosen component, typed Object.
   */
  @Deprecated
  public static LayoutProductSuitConditionLevelBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProductSuitConditionLevelBinding)bind(component, view, R.layout.layout_product_suit_condition_level);
  }
}
