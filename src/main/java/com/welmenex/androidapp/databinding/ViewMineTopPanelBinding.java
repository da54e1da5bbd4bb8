/*
 * Gives typed access to the view_mine_top_panel layout and keeps its MineTopRightPanelView child
 * in a public final field. The static inflate overloads build the view tree from that layout
 * resource, either under a parent or on its own. bind wraps a view that was already inflated from
 * it. Overloads without a component argument pass DataBindingUtil's default component to the ones
 * that take it, and those hand the layout id to ViewDataBinding to create the binding.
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
import com.welmenex.androidapp.module.mine.view.MineTopRightPanelView;

/**
 * Binding for view_mine_top_panel.
 */
public abstract class ViewMineTopPanelBinding extends ViewDataBinding {
  /**
   * Assigned once, in the constructor, from the view the layout holds under the topRightPanel id.
   * It is annotated non-null, so a subclass must pass that view.
   */
  @NonNull
  public final MineTopRightPanelView topRightPanel;

  protected ViewMineTopPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineTopRightPanelView topRightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRightPanel = topRightPanel;
  }

  @NonNull
  public static ViewMineTopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineTopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this binding to view_mine_top_panel. LayoutInflater adds the tree
    // to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ViewMineTopPanelBinding>inflateInternal(inflater, R.layout.view_mine_top_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineTopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the tree detached, so no parent's layout params are applied to
    // its root.
    return ViewDataBinding.<ViewMineTopPanelBinding>inflateInternal(inflater, R.layout.view_mine_top_panel, null, false, component);
  }

  public static ViewMineTopPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineTopPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_mine_top_panel.
    return (ViewMineTopPanelBinding)bind(component, view, R.layout.view_mine_top_panel);
  }
}
