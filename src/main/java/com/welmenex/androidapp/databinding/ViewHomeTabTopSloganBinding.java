/*
 * Typed handle on the view_home_tab_top_slogan layout, exposing four child views as final fields.
 * One is a GifImageView from the pl.droidsonroids.gif library, and two are IconfontTextViews.
 * Instances come from the static methods only. inflate builds the layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view already inflated from it; each returns
 * the result cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The constructor just
 * stores the views a subclass passes.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.IconfontTextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ViewHomeTabTopSloganBinding extends ViewDataBinding {

  @NonNull
  public final GifImageView ivSignIn;

  @NonNull
  public final IconfontTextView tvLogo;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final IconfontTextView tvSloganRight;

  /**
   * Order is alphabetical by field name; tvLogo and tvSloganRight share a type, so swapping them
   * would compile and bind the wrong views.
   */
  protected ViewHomeTabTopSloganBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView ivSignIn, IconfontTextView tvLogo, TextView tvSlogan,
      IconfontTextView tvSloganRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSignIn = ivSignIn;
    this.tvLogo = tvLogo;
    this.tvSlogan = tvSlogan;
    this.tvSloganRight = tvSloganRight;
  }

  @Deprecated
  public static ViewHomeTabTopSloganBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_home_tab_top_slogan.
    return (ViewHomeTabTopSloganBinding) bind(component, view, R.layout.view_home_tab_top_slogan);
  }

  public static ViewHomeTabTopSloganBinding bind(@NonNull View view) {
    // Reads the default component afresh at each call.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTabTopSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabTopSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; attachToRoot decides whether the inflated view
    // is also added to it.
    return (ViewHomeTabTopSloganBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_tab_top_slogan, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabTopSloganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabTopSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is detached until the caller adds it.
    return (ViewHomeTabTopSloganBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_tab_top_slogan, null, false, component);
  }
}
