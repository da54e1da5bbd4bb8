/*
 * Typed, non-null references to the id-bearing views of activity_seller_v4, plus static inflate
 * and bind methods. These all route to the data binding library with R.layout.activity_seller_v4,
 * and use the default component unless one is passed. Besides plain views, the class holds
 * mvNonetwork, a LayoutNonetworkBinding, so an included layout is reached through its own binding
 * object rather than as one view. A concrete subclass passes all 27 values to the protected
 * constructor in one fixed order, and each is stored once in a final field. The declared types are
 * the ones to rely on: layoutRecycle, for example, is a TextView.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.FakeStatusBarView;

/**
 * Binding for activity_seller_v4.
 */
public abstract class ActivitySellerV4Binding extends ViewDataBinding {
  /**
   * Seven ImageViews come first, matching the first seven constructor parameters.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCategoryMore;

  @NonNull
  public final ImageView ivConsignLabel;

  @NonNull
  public final ImageView ivRecycleLabel;

  @NonNull
  public final ImageView ivSellFast;

  @NonNull
  public final ImageView ivShopImg;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final TextView tvCommend;

  @NonNull
  public final TextView tvConsignTips;

  @NonNull
  public final TextView tvRecycleTips;

  /**
   * Typed as a TextView despite its name, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView layoutRecycle;

  @NonNull
  public final TextView tvRecycleTips13;

  @NonNull
  public final TextView tvResellGuide;

  @NonNull
  public final TextView tvResellJump;

  @NonNull
  public final TextView tvRightIntro;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopPrice;

  /**
   * A platform LinearLayout, unlike layoutConsign, vRecycle and vResellGuide, which are androidx
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout vCommendCard;

  @NonNull
  public final LinearLayoutCompat layoutConsign;

  /**
   * Custom FakeStatusBarView from the app's view package; reached directly without a cast.
   */
  @NonNull
  public final FakeStatusBarView vFakeStatusBar;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vMaskView;

  @NonNull
  public final LinearLayoutCompat vRecycle;

  /**
   * vRecycleGuide, vRecycleText and vTitleBarLayout are RelativeLayouts; code that sets layout
   * parameters on their children must use RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout vRecycleGuide;

  @NonNull
  public final RelativeLayout vRecycleText;

  /**
   * Binding of an included layout rather than a View. Views inside it are reached through this
   * object's own members.
   */
  @NonNull
  public final LayoutNonetworkBinding mvNonetwork;

  @NonNull
  public final LinearLayoutCompat vResellGuide;

  @NonNull
  public final RelativeLayout vTitleBarLayout;

  /**
   * The parameter order must match the slot order the subclass reads. Several neighbours share a
   * type, such as ten TextViews in a row, so a swap would compile and bind the wrong view.
   */
  protected ActivitySellerV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivCategoryMore,
      ImageView ivConsignLabel,
      ImageView ivRecycleLabel,
      ImageView ivSellFast,
      ImageView ivShopImg,
      ImageView ivVoucher,
      TextView tvCommend,
      TextView tvConsignTips,
      TextView tvRecycleTips,
      TextView layoutRecycle,
      TextView tvRecycleTips13,
      TextView tvResellGuide,
      TextView tvResellJump,
      TextView tvRightIntro,
      TextView tvShopName,
      TextView tvShopPrice,
      LinearLayout vCommendCard,
      LinearLayoutCompat layoutConsign,
      FakeStatusBarView vFakeStatusBar,
      View vMaskView,
      LinearLayoutCompat vRecycle,
      RelativeLayout vRecycleGuide,
      RelativeLayout vRecycleText,
      LayoutNonetworkBinding mvNonetwork,
      LinearLayoutCompat vResellGuide,
      RelativeLayout vTitleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCategoryMore = ivCategoryMore;
    this.ivConsignLabel = ivConsignLabel;
    this.ivRecycleLabel = ivRecycleLabel;
    this.ivSellFast = ivSellFast;
    this.ivShopImg = ivShopImg;
    this.ivVoucher = ivVoucher;
    this.tvCommend = tvCommend;
    this.tvConsignTips = tvConsignTips;
    this.tvRecycleTips = tvRecycleTips;
    this.layoutRecycle = layoutRecycle;
    this.tvRecycleTips13 = tvRecycleTips13;
    this.tvResellGuide = tvResellGuide;
    this.tvResellJump = tvResellJump;
    this.tvRightIntro = tvRightIntro;
    this.tvShopName = tvShopName;
    this.tvShopPrice = tvShopPrice;
    this.vCommendCard = vCommendCard;
    this.layoutConsign = layoutConsign;
    this.vFakeStatusBar = vFakeStatusBar;
    this.vMaskView = vMaskView;
    this.vRecycle = vRecycle;
    this.vRecycleGuide = vRecycleGuide;
    this.vRecycleText = vRecycleText;
    this.mvNonetwork = mvNonetwork;
    this.vResellGuide = vResellGuide;
    this.vTitleBarLayout = vTitleBarLayout;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySellerV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component. inflateInternal inflates activity_seller_v4 and
   * returns the binding built for its root.
   */
  @NonNull
  @Deprecated
  public static ActivitySellerV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerV4Binding>inflateInternal(inflater, R.layout.activity_seller_v4, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the top view without XML layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ActivitySellerV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit component; the parent is null and attachToRoot is false.
   */
  @NonNull
  @Deprecated
  public static ActivitySellerV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerV4Binding>inflateInternal(inflater, R.layout.activity_seller_v4, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_seller_v4, using the default component.
   */
  public static ActivitySellerV4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the untyped binding returned for layout id activity_seller_v4 to this class.
   */
  @Deprecated
  public static ActivitySellerV4Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellerV4Binding)bind(component, view, R.layout.activity_seller_v4);
  }
}
