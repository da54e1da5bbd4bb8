/*
 * Abstract binding for the view_mine_sell layout, exposing five item views, two banner views and a
 * card container. The component-free bind and inflate overloads forward
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. The deprecated overloads name
 * R.layout.view_mine_sell and cast the inherited bind or inflateInternal result to this type.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.mine.view.MineSellBannerView;
import com.welmenex.androidapp.module.mine.view.MineSellBannerViewV2;
import com.welmenex.androidapp.module.mine.view.MyBuyItemView;

public abstract class ViewMineSellBinding extends ViewDataBinding {
  @NonNull
  public final MyBuyItemView item1;

  @NonNull
  public final MyBuyItemView item2;

  @NonNull
  public final MyBuyItemView item3;

  @NonNull
  public final MyBuyItemView item4;

  @NonNull
  public final MyBuyItemView item5;

  @NonNull
  public final MineSellBannerView banner;

  @NonNull
  public final MineSellBannerViewV2 bannerV2;

  @NonNull
  public final LinearLayout card;

  /**
   * The constructor parameters vBanner, vBannerV2 and vCard are stored in the fields banner,
   * bannerV2 and card. An implementing class must pass the five item views first, in order,
   * because they share one type and a mix-up would still compile.
   */
  protected ViewMineSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MyBuyItemView item1, MyBuyItemView item2, MyBuyItemView item3,
                                MyBuyItemView item4, MyBuyItemView item5,
                                MineSellBannerView vBanner, MineSellBannerViewV2 vBannerV2,
                                LinearLayout vCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.banner = vBanner;
    this.bannerV2 = vBannerV2;
    this.card = vCard;
  }

  public static ViewMineSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from view_mine_sell. A null component is allowed.
   */
  @Deprecated
  public static ViewMineSellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMineSellBinding)bind(component, view, R.layout.view_mine_sell);
  }

  @NonNull
  public static ViewMineSellBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root. With a null root, no parent
   * layout params apply.
   */
  @Deprecated
  @NonNull
  public static ViewMineSellBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
    return (ViewMineSellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_mine_sell, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent, so the returned root view must be added to a container by
   * the caller.
   */
  @Deprecated
  @NonNull
  public static ViewMineSellBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
    return (ViewMineSellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_mine_sell, null, false, component);
  }
}
