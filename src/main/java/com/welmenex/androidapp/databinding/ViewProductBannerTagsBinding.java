/*
 * Wraps the view_product_banner_tags layout, exposing three TextViews and three plain Views as
 * final fields that callers read directly after inflation. There are two inflate paths, one into
 * an optional parent and one with no parent, plus bind for a view that was already inflated. Each
 * overload without a component forwards DataBindingUtil.getDefaultComponent() to a deprecated
 * overload carrying the layout id. Only the subclass fills the fields, through the protected
 * constructor.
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

/**
 * Binding for view_product_banner_tags.
 */
public abstract class ViewProductBannerTagsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTagName1;

  @NonNull
  public final TextView tvTagName2;

  @NonNull
  public final TextView tvTagName3;

  /**
   * vTag1 to vTag3 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vTag1;

  @NonNull
  public final View vTag2;

  @NonNull
  public final View vTag3;

  protected ViewProductBannerTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTagName1,
      TextView tvTagName2,
      TextView tvTagName3,
      View vTag1,
      View vTag2,
      View vTag3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagName1 = tvTagName1;
    this.tvTagName2 = tvTagName2;
    this.tvTagName3 = tvTagName3;
    this.vTag1 = vTag1;
    this.vTag2 = vTag2;
    this.vTag3 = vTag3;
  }

  @NonNull
  public static ViewProductBannerTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBannerTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When a parent is passed with attachToRoot false, the inflater can still use it for the
    // root's layout params without adding the view to it.
    return ViewDataBinding.<ViewProductBannerTagsBinding>inflateInternal(inflater, R.layout.view_product_banner_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductBannerTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBannerTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent and attach flag are both fixed here, so the root gets no layout params from a parent.
    return ViewDataBinding.<ViewProductBannerTagsBinding>inflateInternal(inflater, R.layout.view_product_banner_tags, null, false, component);
  }

  public static ViewProductBannerTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductBannerTagsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductBannerTagsBinding)bind(component, view, R.layout.view_product_banner_tags);
  }
}
