/*
 * Gives typed access to the views of the catebrand_fm_b layout: two RecyclerViews, a HintSideBarB,
 * the binding of an included no-network layout and two LinearLayouts. An instance comes from one
 * of the static inflate methods, which inflate the layout and build the binding in one step, or
 * from bind, for a tree already inflated from this layout. Every entry point passes
 * R.layout.catebrand_fm_b to a ViewDataBinding helper, which picks the concrete subclass that
 * fills these fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for catebrand_fm_b.
 */
public abstract class CatebrandFmBBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final com.welmenex.androidapp.module.cate.cateb.HintSideBarB hintSideBar;

  @NonNull
  public final LayoutNonetworkBinding layoutNonetwork;

  @NonNull
  public final LinearLayout noNetworkLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout swipeToLoadLayout;

  /**
   * Takes views the subclass has already found and stores each one once. The fields are final, so
   * a binding points at the same views for its whole life. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected CatebrandFmBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecyclerView,
      com.welmenex.androidapp.module.cate.cateb.HintSideBarB hintSideBar,
      LayoutNonetworkBinding layoutNonetwork,
      LinearLayout noNetworkLayout,
      RecyclerView recyclerView,
      LinearLayout swipeToLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.hintSideBar = hintSideBar;
    this.layoutNonetwork = layoutNonetwork;
    this.noNetworkLayout = noNetworkLayout;
    this.recyclerView = recyclerView;
    this.swipeToLoadLayout = swipeToLoadLayout;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters and the
   * returned view stays detached, as LayoutInflater does.
   */
  @NonNull
  public static CatebrandFmBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads pass an explicit binding component in place of DataBindingUtil's
   * default one.
   */
  @NonNull
  @Deprecated
  public static CatebrandFmBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CatebrandFmBBinding>inflateInternal(inflater, R.layout.catebrand_fm_b, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout parameters until a
   * caller adds it to a container.
   */
  @NonNull
  public static CatebrandFmBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatebrandFmBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CatebrandFmBBinding>inflateInternal(inflater, R.layout.catebrand_fm_b, null, false, component);
  }

  /**
   * Expects a view whose tree came from catebrand_fm_b; the shared helper's result is cast to this
   * type.
   */
  public static CatebrandFmBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatebrandFmBBinding bind(@NonNull View view, @Nullable Object component) {
    return (CatebrandFmBBinding)bind(component, view, R.layout.catebrand_fm_b);
  }
}
