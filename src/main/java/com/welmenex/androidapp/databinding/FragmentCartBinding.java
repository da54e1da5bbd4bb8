/*
 * Holds typed references to the nine views of the fragment_cart layout. Among them are a
 * SwipeToLoadLayout with its header, footer and cart list, loading and error page views, a title
 * bar, a bottom panel and a floating gift view. Static factories inflate that layout or bind a
 * view already inflated from it. The constructor only stores its arguments, and every factory
 * reaches inflateInternal or bind with R.layout.fragment_cart, using the default component when
 * none is supplied.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.cart.view.CartBottomPanelView;
import com.welmenex.androidapp.module.cart.view.CartFallenGiftFloatView;
import com.welmenex.androidapp.module.cart.view.CartRecyclerView;
import com.welmenex.androidapp.module.cart.view.CartTitleBarView;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.SwipeToLoadLayout;
import com.welmenex.androidapp.view.PageErrorView;
import com.welmenex.androidapp.view.PageLoadingView;

public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final CartBottomPanelView bottomPanel;

  @NonNull
  public final PageErrorView errorView;

  @NonNull
  public final PageLoadingView loadView;

  /**
   * Typed only as View, so code needing the concrete header or footer class must cast.
   */
  @NonNull
  public final View swipeLoadMoreFooter;

  @NonNull
  public final View swipeRefreshHeader;

  @NonNull
  public final SwipeToLoadLayout swipeRefreshLayout;

  @NonNull
  public final CartRecyclerView swipeTarget;

  @NonNull
  public final CartTitleBarView titleBar;

  @NonNull
  public final CartFallenGiftFloatView vFallenGiftFloat;

  /**
   * A subclass must pass the nine views in this order. The two plain View parameters can be
   * swapped without a compile error.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CartBottomPanelView bottomPanel, PageErrorView errorView, PageLoadingView loadView,
      View swipeLoadMoreFooter, View swipeRefreshHeader, SwipeToLoadLayout swipeRefreshLayout,
      CartRecyclerView swipeTarget, CartTitleBarView titleBar,
      CartFallenGiftFloatView vFallenGiftFloat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanel = bottomPanel;
    this.errorView = errorView;
    this.loadView = loadView;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.vFallenGiftFloat = vFallenGiftFloat;
  }

  @Deprecated
  public static FragmentCartBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_cart.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }

  public static FragmentCartBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true the new view is added to root; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false.
    return (FragmentCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }
}
