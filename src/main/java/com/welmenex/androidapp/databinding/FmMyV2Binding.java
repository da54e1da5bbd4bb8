/*
 * Keeps typed references to the fm_my_v2 layout's five views: an included LayoutNonetworkBinding,
 * a RecyclerView, a FakeStatusBarView and two top views from the mine module. It provides static
 * factories to inflate the layout or bind an existing view to it. All factories end in
 * inflateInternal or bind with R.layout.fm_my_v2, using the default component unless one is
 * passed.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.mine.view.MineTopAtmosphereView;
import com.welmenex.androidapp.module.mine.view.MineTopPanelView;
import com.welmenex.androidapp.view.FakeStatusBarView;

public abstract class FmMyV2Binding extends ViewDataBinding {
  @NonNull
  public final LayoutNonetworkBinding noNetWork;

  @NonNull
  public final RecyclerView productinfoRecycle;

  @NonNull
  public final FakeStatusBarView vStatusBar;

  @NonNull
  public final MineTopAtmosphereView vTopAtmosphere;

  @NonNull
  public final MineTopPanelView vTopPanel;

  /**
   * Only stores what a subclass passes. The order noNetWork, recycler, status bar, atmosphere,
   * panel must match the subclass call.
   */
  protected FmMyV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNonetworkBinding noNetWork, RecyclerView productinfoRecycle,
      FakeStatusBarView vStatusBar, MineTopAtmosphereView vTopAtmosphere,
      MineTopPanelView vTopPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNetWork = noNetWork;
    this.productinfoRecycle = productinfoRecycle;
    this.vStatusBar = vStatusBar;
    this.vTopAtmosphere = vTopAtmosphere;
    this.vTopPanel = vTopPanel;
  }

  @Deprecated
  public static FmMyV2Binding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fm_my_v2. The bind below calls this with the default
    // component.
    return (FmMyV2Binding)bind(component, view, R.layout.fm_my_v2);
  }

  public static FmMyV2Binding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmMyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, adding it is left to the
    // caller, while layout parameters are still taken from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmMyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FmMyV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fm_my_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FmMyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmMyV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no layout parameters are taken from a container.
    return (FmMyV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fm_my_v2, null, false, component);
  }
}
