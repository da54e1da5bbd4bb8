/*
 * Declares typed references to the six views of the view_cart_titlebar layout, along with static
 * inflate and bind factories. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing root through
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * A subclass hands every view to the constructor once, and the fields are final after that.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.FakeStatusBarView;

public abstract class ViewCartTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final FakeStatusBarView fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final ImageView topBackImage;

  /**
   * ivBack, ivSlogan and topBackImage are all ImageViews, so a subclass that passes them out of
   * this order still compiles but wires the wrong images.
   */
  protected ViewCartTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeStatusBarView fakeStatusBar, ImageView ivBack, ImageView ivSlogan,
      RelativeLayout rootLayout, LinearLayoutCompat titleLayout, ImageView topBackImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivSlogan = ivSlogan;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.topBackImage = topBackImage;
  }

  @NonNull
  public static ViewCartTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only provides layout parameters, and the inflated root
    // is returned unattached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCartTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewCartTitlebarBinding>inflateInternal(inflater, R.layout.view_cart_titlebar, parent, attachToParent, component);
  }

  @NonNull
  public static ViewCartTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCartTitlebarBinding>inflateInternal(inflater, R.layout.view_cart_titlebar, null, false, component);
  }

  public static ViewCartTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_cart_titlebar layout, since the result of
    // ViewDataBinding.bind is cast directly to this type.
    return (ViewCartTitlebarBinding)bind(component, view, R.layout.view_cart_titlebar);
  }
}
