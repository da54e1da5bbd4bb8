/*
 * Declares the abstract binding for item_category_leftb: 26 public final view references, each set
 * once by the constructor, plus static inflate and bind factories. The factories pass the layout's
 * resource id to ViewDataBinding and cast the result to this type. ItemCategoryLeftbBindingImpl,
 * found further on, is the subclass that fills every field from its slot array.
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
import androidx.viewpager.widget.ViewPager;
import com.welmenex.androidapp.R;

/**
 * Binding for item_category_leftb.
 */
public abstract class ItemCategoryLeftbBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like categoryLlClose, categoryNonetWork, plumstyle, titleLine, topBack
   * and vIndicator, so only View methods are available without a cast.
   */
  @NonNull
  public final View categoryAllbg;

  @NonNull
  public final LinearLayout categoryLeftTitle;

  @NonNull
  public final View categoryLlClose;

  @NonNull
  public final View categoryNonetWork;

  @NonNull
  public final TextView categorySearchHint;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout llContent;

  /**
   * ItemCategoryLeftbBindingImpl fills this field from slot 0, so it is the root LinearLayout
   * itself.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLeftTabs;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final View plumstyle;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * target and viewPager are both ViewPager fields; ItemCategoryLeftbBindingImpl fills them from
   * slots 18 and 26.
   */
  @NonNull
  public final ViewPager target;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topBack;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final View vIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are stored in parameter order without checks. Many of them share the LinearLayout or
   * View type, so a subclass that passes two of them in swapped order still compiles.
   */
  protected ItemCategoryLeftbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View categoryAllbg,
      LinearLayout categoryLeftTitle,
      View categoryLlClose,
      View categoryNonetWork,
      TextView categorySearchHint,
      LinearLayout itemLayout,
      ImageView ivCamera,
      ImageView ivCategory,
      ImageView ivClose,
      LinearLayout layoutError,
      LinearLayout llContent,
      LinearLayout llItem,
      LinearLayout llLeftTabs,
      LinearLayout llSearch,
      LinearLayout llTitleBar,
      View plumstyle,
      LinearLayout searchLayout,
      ViewPager target,
      ImageView titleImg,
      View titleLine,
      TextView titleText,
      View topBack,
      TextView tvCategory,
      TextView tvSearchHint,
      View vIndicator,
      ViewPager viewPager) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks;
    // ItemCategoryLeftbBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryAllbg = categoryAllbg;
    this.categoryLeftTitle = categoryLeftTitle;
    this.categoryLlClose = categoryLlClose;
    this.categoryNonetWork = categoryNonetWork;
    this.categorySearchHint = categorySearchHint;
    this.itemLayout = itemLayout;
    this.ivCamera = ivCamera;
    this.ivCategory = ivCategory;
    this.ivClose = ivClose;
    this.layoutError = layoutError;
    this.llContent = llContent;
    this.llItem = llItem;
    this.llLeftTabs = llLeftTabs;
    this.llSearch = llSearch;
    this.llTitleBar = llTitleBar;
    this.plumstyle = plumstyle;
    this.searchLayout = searchLayout;
    this.target = target;
    this.titleImg = titleImg;
    this.titleLine = titleLine;
    this.titleText = titleText;
    this.topBack = topBack;
    this.tvCategory = tvCategory;
    this.tvSearchHint = tvSearchHint;
    this.vIndicator = vIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemCategoryLeftbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryLeftbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the inflated view gets layout params built for that parent; with
    // attachToRoot true it is also added to root.
    return ViewDataBinding.<ItemCategoryLeftbBinding>inflateInternal(inflater, R.layout.item_category_leftb, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryLeftbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and its XML layout_ attributes are
    // not turned into params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryLeftbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryLeftbBinding>inflateInternal(inflater, R.layout.item_category_leftb, null, false, component);
  }

  public static ItemCategoryLeftbBinding bind(@NonNull View view) {
    // Same as the overload below, but uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryLeftbBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_category_leftb layout; the generic result of bind
    // is cast to this type.
    return (ItemCategoryLeftbBinding)bind(component, view, R.layout.item_category_leftb);
  }
}
