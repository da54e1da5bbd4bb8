/*
 * Typed handle on the view_home_tab_advert layout, with five child views exposed as public final
 * fields, including a FakeStatusBarView and three ImageViews. Callers obtain an instance only
 * through the static methods: inflate builds the layout via ViewDataBinding.inflateInternal, while
 * bind wraps a view already inflated from it. Each result is cast to this type. Every
 * non-deprecated overload calls a deprecated one with DataBindingUtil.getDefaultComponent(), so
 * the deprecated methods hold all the real logic. The constructor simply keeps the views supplied
 * by a subclass.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.FakeStatusBarView;

public abstract class ViewHomeTabAdvertBinding extends ViewDataBinding {

  @NonNull
  public final FakeStatusBarView fakeStatusBar;

  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final ImageView ivAdvertTag;

  @NonNull
  public final ImageView ivJumpDetail;

  @NonNull
  public final TextView tvSkipCounter;

  /**
   * Order is alphabetical by field name; ivAdvert, ivAdvertTag and ivJumpDetail share a type, so
   * the compiler cannot catch a misordered argument among them.
   */
  protected ViewHomeTabAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeStatusBarView fakeStatusBar, ImageView ivAdvert, ImageView ivAdvertTag,
      ImageView ivJumpDetail, TextView tvSkipCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.ivAdvert = ivAdvert;
    this.ivAdvertTag = ivAdvertTag;
    this.ivJumpDetail = ivJumpDetail;
    this.tvSkipCounter = tvSkipCounter;
  }

  @Deprecated
  public static ViewHomeTabAdvertBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_home_tab_advert.
    return (ViewHomeTabAdvertBinding) bind(component, view, R.layout.view_home_tab_advert);
  }

  public static ViewHomeTabAdvertBinding bind(@NonNull View view) {
    // Uses whatever component DataBindingUtil holds as default at the time of the call.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTabAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; attachToRoot decides whether the inflated view
    // is also added to it.
    return (ViewHomeTabAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_tab_advert, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root view has no parent and must be attached by the caller.
    return (ViewHomeTabAdvertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_tab_advert, null, false, component);
  }
}
