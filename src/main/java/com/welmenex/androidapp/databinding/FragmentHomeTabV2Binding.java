/*
 * Exposes twelve views of the home tab layout as final public fields, among them a
 * SmartRefreshLayout with its headers, a ScrollableViewPager and the top image, search, slogan and
 * tab views. The constructor copies its parameters into these fields. The static bind and inflate
 * overloads resolve fragment_home_tab_v2 through the parent's bind or inflateInternal, then cast
 * the result to this type. Overloads without a component argument use DataBindingUtil's default
 * component.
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
import com.welmenex.androidapp.module.hometab.view.HomeTabLiveTipsView;
import com.welmenex.androidapp.module.hometab.view.HomeTabTopImageView;
import com.welmenex.androidapp.module.hometab.view.HomeTabTopSearchView;
import com.welmenex.androidapp.module.hometab.view.HomeTabTopSloganView;
import com.welmenex.androidapp.module.hometab.view.HomeTabTopTabView;
import com.welmenex.androidapp.view.FakeStatusBarView;
import com.welmenex.androidapp.view.ScrollableViewPager;
import com.welmenex.androidapp.view.refresh.PlumHomeRefreshHeader;
import com.welmenex.androidapp.view.refresh.PlumHomeRefreshHeaderDelegate;
import com.welmenex.androidapp.view.refresh.PlumTwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeTabV2Binding extends ViewDataBinding {
  @NonNull
  public final FakeStatusBarView statusBarView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final PlumHomeRefreshHeader refreshHeader;

  @NonNull
  public final PlumHomeRefreshHeaderDelegate refreshHeaderDelegate;

  @NonNull
  public final HomeTabLiveTipsView liveTipsView;

  @NonNull
  public final ScrollableViewPager viewPager;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HomeTabTopImageView topImageView;

  @NonNull
  public final HomeTabTopSearchView topSearchView;

  @NonNull
  public final HomeTabTopSloganView topSloganView;

  @NonNull
  public final HomeTabTopTabView topTabView;

  @NonNull
  public final PlumTwoLevelHeader twoLevelHeader;

  /**
   * Parameter names differ from the fields they fill: for example, vFakeStatusBar goes to
   * statusBarView, vPager to viewPager and vHomeRefreshHeaderDelegate to refreshHeaderDelegate.
   * Callers must follow this parameter order, which does not match the slot numbers used to find
   * the views.
   */
  protected FragmentHomeTabV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeStatusBarView vFakeStatusBar, LinearLayout vHeaderLayout,
      PlumHomeRefreshHeader vHomeRefreshHeader,
      PlumHomeRefreshHeaderDelegate vHomeRefreshHeaderDelegate,
      HomeTabLiveTipsView vLiveTips, ScrollableViewPager vPager,
      SmartRefreshLayout vRefreshLayout, HomeTabTopImageView vTopImage,
      HomeTabTopSearchView vTopSearch, HomeTabTopSloganView vTopSlogan,
      HomeTabTopTabView vTopTabView, PlumTwoLevelHeader vTwoLevelHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = vFakeStatusBar;
    this.headerLayout = vHeaderLayout;
    this.refreshHeader = vHomeRefreshHeader;
    this.refreshHeaderDelegate = vHomeRefreshHeaderDelegate;
    this.liveTipsView = vLiveTips;
    this.viewPager = vPager;
    this.refreshLayout = vRefreshLayout;
    this.topImageView = vTopImage;
    this.topSearchView = vTopSearch;
    this.topSloganView = vTopSlogan;
    this.topTabView = vTopTabView;
    this.twoLevelHeader = vTwoLevelHeader;
  }

  @Deprecated
  public static FragmentHomeTabV2Binding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Takes the component explicitly; bind(View) below reaches here with the default component.
    return (FragmentHomeTabV2Binding)bind(component, view, R.layout.fragment_home_tab_v2);
  }

  public static FragmentHomeTabV2Binding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the inflated root view,
    // but the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeTabV2Binding)inflateInternal(inflater, R.layout.fragment_home_tab_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with the default component, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view gets no parent-derived layout parameters and
    // stays detached until the caller adds it.
    return (FragmentHomeTabV2Binding)inflateInternal(inflater, R.layout.fragment_home_tab_v2, null, false, component);
  }
}
