/*
 * Exposes the four views with ids in dialog_share_panel, an ImageView and three LinearLayouts, as
 * public final fields, and offers static inflate and bind methods. Each method passes that layout
 * id to ViewDataBinding, and the overloads without a component add
 * DataBindingUtil.getDefaultComponent(). The constructor sets every field once from views a
 * subclass has already found.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for dialog_share_panel.
 */
public abstract class DialogSharePanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout shadowLayout;

  @NonNull
  public final LinearLayout weixinFriendShareLayout;

  @NonNull
  public final LinearLayout weixinShareLayout;

  /**
   * The three LinearLayouts share a type, so swapping shadowLayout, weixinFriendShareLayout and
   * weixinShareLayout in a subclass call would compile yet bind the wrong views.
   */
  protected DialogSharePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage,
      LinearLayout shadowLayout,
      LinearLayout weixinFriendShareLayout,
      LinearLayout weixinShareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.shadowLayout = shadowLayout;
    this.weixinFriendShareLayout = weixinFriendShareLayout;
    this.weixinShareLayout = weixinShareLayout;
  }

  @NonNull
  public static DialogSharePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, only layout parameters come from root; true also
    // attaches the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSharePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSharePanelBinding>inflateInternal(inflater, R.layout.dialog_share_panel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSharePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSharePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no container layout parameters apply.
    return ViewDataBinding.<DialogSharePanelBinding>inflateInternal(inflater, R.layout.dialog_share_panel, null, false, component);
  }

  public static DialogSharePanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharePanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of dialog_share_panel for the cast to hold.
    return (DialogSharePanelBinding)bind(component, view, R.layout.dialog_share_panel);
  }
}
