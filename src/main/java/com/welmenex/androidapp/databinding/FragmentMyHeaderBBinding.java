/*
 * Typed access to the views of the fragment_my_header_b layout. It exposes banners, rank and level
 * texts, entry icons, container layouts, recycler views and nested bindings of the included level
 * and item-count layouts as final public fields. The constructor takes the binding component, the
 * root and a local field count, followed by 50 typed views and nested bindings, and assigns each
 * one to its field by name. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_my_header_b and fall back to DataBindingUtil's default component when none is
 * given. bind wraps a view that is already inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.mine.MineToHandleBannerB;
import com.welmenex.androidapp.view.MineAutoImageBannerB;

public abstract class FragmentMyHeaderBBinding extends ViewDataBinding {
  /**
   * The fields from here through toHandleBanner are declared first but come last among the
   * constructor parameters.
   */
  @NonNull
  public final com.welmenex.androidapp.view.AutoImageBanner bannerAuto;

  @NonNull
  public final android.widget.LinearLayout layoutCarbon;

  @NonNull
  public final android.widget.LinearLayout layoutDelivered;

  @NonNull
  public final android.widget.LinearLayout layoutOrders;

  @NonNull
  public final android.widget.LinearLayout layoutPending;

  @NonNull
  public final android.widget.LinearLayout layoutPoints;

  /**
   * Shares its type with layoutRank. The two are separate fields, each filled from its own
   * constructor parameter.
   */
  @NonNull
  public final LayoutItemMineLevelBBinding levelBinding;

  /**
   * Shares its type with layoutItemNum, and each is filled from its own parameter.
   */
  @NonNull
  public final LayoutMineItemNumBBinding mineItemNum;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;

  @NonNull
  public final android.widget.TextView textRank;

  @NonNull
  public final android.widget.TextView textScore;

  @NonNull
  public final android.widget.TextView textTitle;

  /**
   * Same type as recyclerviewToHandleBanner, so a caller must pass each of them in its own
   * position.
   */
  @NonNull
  public final com.welmenex.androidapp.module.mine.MineToHandleBannerB toHandleBanner;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final RecyclerView recyclerviewMinefeatures;

  @NonNull
  public final LinearLayout layoutExtraB;

  @NonNull
  public final LinearLayout layoutExtraC;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final LinearLayout layoutHeaderExtra;

  @NonNull
  public final TextView rankPoints;

  @NonNull
  public final ImageView imageCoupon;

  @NonNull
  public final LayoutMineItemNumBBinding layoutItemNum;

  /**
   * A separate type from bannerAuto's AutoImageBanner, held in its own field.
   */
  @NonNull
  public final MineAutoImageBannerB recyclerviewAutoBanner;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView imageHelp;

  @NonNull
  public final ImageView imageKefu;

  @NonNull
  public final ImageView imageLevelIcon;

  @NonNull
  public final MineToHandleBannerB recyclerviewToHandleBanner;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final LinearLayout layoutRankLeft;

  @NonNull
  public final LinearLayout layoutRankRight;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView rankProgress;

  @NonNull
  public final RelativeLayout layoutCoupon;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageShop;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final ImageView imageTask;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final RelativeLayout layoutExtraA;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEntries;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LayoutItemMineLevelBBinding layoutRank;

  @NonNull
  public final RelativeLayout layoutLevel;

  @NonNull
  public final TextView textCoupon;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final ImageView imageWallet;

  @NonNull
  public final LinearLayout layoutWrapper;

  /**
   * The 37 parameters from rankName to layoutWrapper come first, and the 13 from bannerAuto to
   * toHandleBanner follow, which reverses the field declaration order. A caller must match this
   * parameter list, not the field list. Many parameters share a type, so a swapped pair still
   * compiles and only shows up as the wrong view in the wrong field.
   */
  protected FragmentMyHeaderBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankName, RecyclerView recyclerviewMinefeatures, LinearLayout layoutExtraB,
      LinearLayout layoutExtraC, LinearLayout layoutFooter, ImageView imageBadge,
      LinearLayout layoutHeaderExtra, TextView rankPoints, ImageView imageCoupon,
      LayoutMineItemNumBBinding layoutItemNum, MineAutoImageBannerB recyclerviewAutoBanner,
      ImageView imageGift, ImageView imageHelp, ImageView imageKefu, ImageView imageLevelIcon,
      MineToHandleBannerB recyclerviewToHandleBanner, ImageView imageMessage,
      LinearLayout layoutRankLeft, LinearLayout layoutRankRight, ImageView imageOne,
      TextView rankProgress, RelativeLayout layoutCoupon, ImageView imageSetting,
      ImageView imageShop, ImageView imageSign, ImageView imageTask, ImageView imageVip,
      RelativeLayout layoutExtraA, LinearLayout layoutContent, LinearLayout layoutEntries,
      LinearLayout layoutGroup, LayoutItemMineLevelBBinding layoutRank, RelativeLayout layoutLevel,
      TextView textCoupon, TextView textVip, ImageView imageWallet, LinearLayout layoutWrapper, com.welmenex.androidapp.view.AutoImageBanner bannerAuto, android.widget.LinearLayout layoutCarbon, android.widget.LinearLayout layoutDelivered, android.widget.LinearLayout layoutOrders, android.widget.LinearLayout layoutPending, android.widget.LinearLayout layoutPoints, LayoutItemMineLevelBBinding levelBinding, LayoutMineItemNumBBinding mineItemNum, androidx.recyclerview.widget.RecyclerView recyclerList, android.widget.TextView textRank, android.widget.TextView textScore, android.widget.TextView textTitle, com.welmenex.androidapp.module.mine.MineToHandleBannerB toHandleBanner) {
    // _localFieldCount is passed through unchanged and tells ViewDataBinding how many observed
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order here does not matter, because every field is final and is written exactly
    // once.
    this.bannerAuto = bannerAuto;
    this.layoutCarbon = layoutCarbon;
    this.layoutDelivered = layoutDelivered;
    this.layoutOrders = layoutOrders;
    this.layoutPending = layoutPending;
    this.layoutPoints = layoutPoints;
    this.levelBinding = levelBinding;
    this.mineItemNum = mineItemNum;
    this.recyclerList = recyclerList;
    this.textRank = textRank;
    this.textScore = textScore;
    this.textTitle = textTitle;
    this.toHandleBanner = toHandleBanner;
    this.rankName = rankName;
    this.recyclerviewMinefeatures = recyclerviewMinefeatures;
    this.layoutExtraB = layoutExtraB;
    this.layoutExtraC = layoutExtraC;
    this.layoutFooter = layoutFooter;
    this.imageBadge = imageBadge;
    this.layoutHeaderExtra = layoutHeaderExtra;
    this.rankPoints = rankPoints;
    this.imageCoupon = imageCoupon;
    this.layoutItemNum = layoutItemNum;
    this.recyclerviewAutoBanner = recyclerviewAutoBanner;
    this.imageGift = imageGift;
    this.imageHelp = imageHelp;
    this.imageKefu = imageKefu;
    this.imageLevelIcon = imageLevelIcon;
    this.recyclerviewToHandleBanner = recyclerviewToHandleBanner;
    this.imageMessage = imageMessage;
    this.layoutRankLeft = layoutRankLeft;
    this.layoutRankRight = layoutRankRight;
    this.imageOne = imageOne;
    this.rankProgress = rankProgress;
    this.layoutCoupon = layoutCoupon;
    this.imageSetting = imageSetting;
    this.imageShop = imageShop;
    this.imageSign = imageSign;
    this.imageTask = imageTask;
    this.imageVip = imageVip;
    this.layoutExtraA = layoutExtraA;
    this.layoutContent = layoutContent;
    this.layoutEntries = layoutEntries;
    this.layoutGroup = layoutGroup;
    this.layoutRank = layoutRank;
    this.layoutLevel = layoutLevel;
    this.textCoupon = textCoupon;
    this.textVip = textVip;
    this.imageWallet = imageWallet;
    this.layoutWrapper = layoutWrapper;
  }

  /**
   * Delegates with the default component, so this is the usual entry point when a parent is known.
   */
  @NonNull
  public static FragmentMyHeaderBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyHeaderBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False uses root only for layout params,
    // and a null root leaves the result detached.
    return ViewDataBinding.<FragmentMyHeaderBBinding>inflateInternal(inflater, R.layout.fragment_my_header_b, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent. It chains to the two-argument form with the default component.
   */
  @NonNull
  public static FragmentMyHeaderBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyHeaderBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is always detached.
    return ViewDataBinding.<FragmentMyHeaderBBinding>inflateInternal(inflater, R.layout.fragment_my_header_b, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere instead of inflating a new one.
   */
  public static FragmentMyHeaderBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyHeaderBBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_my_header_b.
    return (FragmentMyHeaderBBinding)bind(component, view, R.layout.fragment_my_header_b);
  }
}
