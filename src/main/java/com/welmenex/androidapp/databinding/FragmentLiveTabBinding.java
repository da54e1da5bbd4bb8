/*
 * Holds four views of the live tab layout, a Space, a TabLayout, a title ImageView and a
 * ScrollableViewPager, in final public fields set by the constructor. The static bind and inflate
 * overloads resolve fragment_live_tab through the parent and cast the result. They use
 * DataBindingUtil's default component unless a component is passed.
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
import androidx.legacy.widget.Space;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.ScrollableViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentLiveTabBinding extends ViewDataBinding {
  @NonNull
  public final Space statusBarHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView titleBgView;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * The titleBg parameter fills titleBgView; each other parameter shares its field's name.
   */
  protected FragmentLiveTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space statusBarHolder, TabLayout tabLayout, ImageView titleBg,
      ScrollableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarHolder = statusBarHolder;
    this.tabLayout = tabLayout;
    this.titleBgView = titleBg;
    this.viewPager = viewPager;
  }

  @Deprecated
  public static FragmentLiveTabBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLiveTabBinding)bind(component, view, R.layout.fragment_live_tab);
  }

  /**
   * Meant for a view already inflated from fragment_live_tab; it goes through bindWithComponent
   * with the default component.
   */
  public static FragmentLiveTabBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new tree is not added to root, but root still shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLiveTabBinding)inflateInternal(inflater, R.layout.fragment_live_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller must add the returned root view to a container
    // itself.
    return (FragmentLiveTabBinding)inflateInternal(inflater, R.layout.fragment_live_tab, null, false, component);
  }
}
