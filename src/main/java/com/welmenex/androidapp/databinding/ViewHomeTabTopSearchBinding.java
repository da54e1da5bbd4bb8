/*
 * Typed handle on the view_home_tab_top_search layout, exposing five views as final fields;
 * vContent is the layout's root. Instances come only from the static methods. The inflate variants
 * create the layout via ViewDataBinding.inflateInternal, and the bind variants wrap a view that
 * already holds it; each returns the result cast to this type. Variants without a component
 * argument forward to deprecated ones with DataBindingUtil.getDefaultComponent(), so both paths
 * build the same object apart from the component. The constructor only stores what it is given.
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

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.IconfontTextView;

public abstract class ViewHomeTabTopSearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivHotIcon;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final IconfontTextView tvSearchIcon;

  @NonNull
  public final LinearLayout vContent;

  /**
   * Parameters run in alphabetical field order; ivCamera and ivHotIcon share a type, so swapping
   * them would compile yet bind the wrong views.
   */
  protected ViewHomeTabTopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCamera, ImageView ivHotIcon, TextView tvSearchHint,
      IconfontTextView tvSearchIcon, LinearLayout vContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.ivHotIcon = ivHotIcon;
    this.tvSearchHint = tvSearchHint;
    this.tvSearchIcon = tvSearchIcon;
    this.vContent = vContent;
  }

  @Deprecated
  public static ViewHomeTabTopSearchBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_home_tab_top_search.
    return (ViewHomeTabTopSearchBinding) bind(component, view, R.layout.view_home_tab_top_search);
  }

  public static ViewHomeTabTopSearchBinding bind(@NonNull View view) {
    // The default component is read at each call, not cached.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTabTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; attachToRoot decides whether the inflated view
    // is also added to it.
    return (ViewHomeTabTopSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_tab_top_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must place the returned root view into a hierarchy.
    return (ViewHomeTabTopSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_home_tab_top_search, null, false, component);
  }
}
