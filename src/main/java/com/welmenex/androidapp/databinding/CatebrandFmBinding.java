/*
 * Typed access to the views of the catebrand_fm layout: a SearchHintSideBar, the binding of the
 * included no-network layout and a RecyclerView, each a final field set once by the constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.catebrand_fm and
 * falls back to DataBindingUtil's default component when none is given. bind wraps a view that is
 * already inflated. CatebrandFmBindingImpl supplies the concrete instances.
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
import com.welmenex.androidapp.view.sidebar.SearchHintSideBar;

public abstract class CatebrandFmBinding extends ViewDataBinding {
  @NonNull
  public final SearchHintSideBar hintSideBar;

  /**
   * This is a nested binding, not a view, and its own fields reach into the included layout.
   */
  @NonNull
  public final LayoutNonetworkBinding layoutNonetwork;

  @NonNull
  public final RecyclerView recyclerView;

  protected CatebrandFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchHintSideBar hintSideBar, LayoutNonetworkBinding layoutNonetwork,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintSideBar = hintSideBar;
    this.layoutNonetwork = layoutNonetwork;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CatebrandFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatebrandFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatebrandFmBinding>inflateInternal(inflater, R.layout.catebrand_fm, root, attachToRoot, component);
  }

  @NonNull
  public static CatebrandFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatebrandFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the root comes back detached and has no
    // layout params from a parent.
    return ViewDataBinding.<CatebrandFmBinding>inflateInternal(inflater, R.layout.catebrand_fm, null, false, component);
  }

  public static CatebrandFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatebrandFmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from catebrand_fm.
    return (CatebrandFmBinding)bind(component, view, R.layout.catebrand_fm);
  }
}
