/*
 * Exposes the four id-tagged views of view_mine_top_right_panel as public final fields:
 * messageDotIcon, messageLayout, settingsIcon and signInGiftIcon. The protected constructor fills
 * them once, and a subclass must keep its argument order. The static inflate overloads build the
 * tree from the layout resource, with or without a parent. bind attaches to a view already
 * inflated from it. The forms without a component pass DataBindingUtil's default component.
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
 * Binding for view_mine_top_right_panel.
 */
public abstract class ViewMineTopRightPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView messageDotIcon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView signInGiftIcon;

  /**
   * Arguments are positional: messageDotIcon, settingsIcon and signInGiftIcon share the ImageView
   * type, so swapping any two would compile but bind the wrong views.
   */
  protected ViewMineTopRightPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView messageDotIcon,
      LinearLayout messageLayout,
      ImageView settingsIcon,
      ImageView signInGiftIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDotIcon = messageDotIcon;
    this.messageLayout = messageLayout;
    this.settingsIcon = settingsIcon;
    this.signInGiftIcon = signInGiftIcon;
  }

  @NonNull
  public static ViewMineTopRightPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the tree joins root only when attachToRoot is true and root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineTopRightPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects view_mine_top_right_panel for inflateInternal, which returns the
    // binding for that layout.
    return ViewDataBinding.<ViewMineTopRightPanelBinding>inflateInternal(inflater, R.layout.view_mine_top_right_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineTopRightPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineTopRightPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller gets a detached tree whose root has no parent layout
    // params.
    return ViewDataBinding.<ViewMineTopRightPanelBinding>inflateInternal(inflater, R.layout.view_mine_top_right_panel, null, false, component);
  }

  public static ViewMineTopRightPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineTopRightPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_mine_top_right_panel.
    return (ViewMineTopRightPanelBinding)bind(component, view, R.layout.view_mine_top_right_panel);
  }
}
