/*
 * Gives typed access to twelve views of the view_product_banner_indicator_v2 layout: six TextViews
 * and six containers, one of which is a LinearLayoutCompat. The views fall into an appearance
 * group and a flaw group, each with count, line and num TextViews plus a layout and an indicator,
 * together with a condition layout and a content layout. Static factories inflate the layout or
 * bind an existing view, passing R.layout.view_product_banner_indicator_v2 to ViewDataBinding.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewProductBannerIndicatorV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView appearanceCount;

  @NonNull
  public final TextView appearanceLine;

  @NonNull
  public final TextView appearanceNum;

  @NonNull
  public final TextView flawCount;

  @NonNull
  public final TextView flawLine;

  @NonNull
  public final TextView flawNum;

  @NonNull
  public final LinearLayout appearanceLayout;

  @NonNull
  public final LinearLayout appearanceIndicator;

  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final LinearLayout flawLayout;

  @NonNull
  public final LinearLayout flawIndicator;

  /**
   * Twelve views are assigned by position: the six TextViews come first, in appearance-then-flaw
   * order, followed by the six containers. A subclass passing them in any other order would mix up
   * the fields.
   */
  protected ViewProductBannerIndicatorV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAppearanceCount, TextView tvAppearanceLine,
      TextView tvAppearanceNum, TextView tvFlawCount, TextView tvFlawLine, TextView tvFlawNum,
      LinearLayout vAppearance, LinearLayout vAppearanceIndicator, LinearLayout vCondition,
      LinearLayoutCompat vContent, LinearLayout vFlaw, LinearLayout vFlawIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appearanceCount = tvAppearanceCount;
    this.appearanceLine = tvAppearanceLine;
    this.appearanceNum = tvAppearanceNum;
    this.flawCount = tvFlawCount;
    this.flawLine = tvFlawLine;
    this.flawNum = tvFlawNum;
    this.appearanceLayout = vAppearance;
    this.appearanceIndicator = vAppearanceIndicator;
    this.conditionLayout = vCondition;
    this.contentLayout = vContent;
    this.flawLayout = vFlaw;
    this.flawIndicator = vFlawIndicator;
  }

  @Deprecated
  public static ViewProductBannerIndicatorV2Binding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewProductBannerIndicatorV2Binding)ViewDataBinding.bind(component, view, R.layout.view_product_banner_indicator_v2);
  }

  /**
   * Expects a view inflated from view_product_banner_indicator_v2, since that layout id picks the
   * binding class.
   */
  public static ViewProductBannerIndicatorV2Binding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent()
);  }

  /**
   * With attachToRoot false, root gives only layout params, and the caller adds the returned root
   * view itself.
   */
  @NonNull
  public static ViewProductBannerIndicatorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
);
  }

  @Deprecated
  @NonNull
  public static ViewProductBannerIndicatorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes through inflateInternal with this layout id, the parent, the attach flag and the
    // component, and casts the result to this binding type.
    return (ViewProductBannerIndicatorV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_banner_indicator_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductBannerIndicatorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductBannerIndicatorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the placement of the root view to the
    // caller.
    return (ViewProductBannerIndicatorV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_banner_indicator_v2, null, false, component);
  }
}
