/*
 * Holds typed references to the three views with ids in hbl_live_view_live_user_explain_item, one
 * ImageView and two TextViews. The inflate overloads create the layout and bind wraps a root that
 * already exists; the ones that take no component use DataBindingUtil's default one and defer to
 * the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralsavex.welmenex.module.live.R;

/**
 * Binding for hbl_live_view_live_user_explain_item.
 */
public abstract class HblLiveViewLiveUserExplainItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  /**
   * Both text fields are typed TextView, so text and styling can be set on them without a cast.
   */
  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvState;

  /**
   * Filled once by the subclass with views found by id; the fields are final afterwards.
   */
  protected HblLiveViewLiveUserExplainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img,
      TextView tvDivider,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tvDivider = tvDivider;
    this.tvState = tvState;
  }

  @NonNull
  public static HblLiveViewLiveUserExplainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveUserExplainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the result is added to root; otherwise root only shapes the layout
    // parameters.
    return ViewDataBinding.<HblLiveViewLiveUserExplainItemBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_user_explain_item, root, attachToRoot, component);
  }

  @NonNull
  public static HblLiveViewLiveUserExplainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveUserExplainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view has no parent layout parameters until someone adds
    // it.
    return ViewDataBinding.<HblLiveViewLiveUserExplainItemBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_user_explain_item, null, false, component);
  }

  public static HblLiveViewLiveUserExplainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveViewLiveUserExplainItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so the cast assumes view is this layout's root.
    return (HblLiveViewLiveUserExplainItemBinding)bind(component, view, R.layout.hbl_live_view_live_user_explain_item);
  }
}
