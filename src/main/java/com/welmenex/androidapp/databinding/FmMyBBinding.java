/*
 * Typed access to the views of the fm_my_b layout: header icons and layouts, a status view, a
 * product recycler view, a title text and the binding of the included no-network layout, each a
 * final field set once by the constructor. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fm_my_b and use DataBindingUtil's default
 * component when none is passed. bind wraps a view that was inflated before. FmMyBBindingImpl is
 * the concrete form that fills these fields from the mapped views.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;

public abstract class FmMyBBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconMessagePointTop;

  @NonNull
  public final RelativeLayout mineTitleLayout;

  @NonNull
  public final ImageView iconKefuTop;

  @NonNull
  public final ImageView iconSignTop;

  @NonNull
  public final RelativeLayout messageTopLayout;

  @NonNull
  public final LayoutNonetworkBinding layoutNonetwork;

  @NonNull
  public final View plumStyleView;

  @NonNull
  public final RecyclerView productInfoRecycle;

  @NonNull
  public final ImageView qiandaoTopIcon;

  @NonNull
  public final TextView sellerActivityTitle;

  @NonNull
  public final View statusView;

  /**
   * Parameters are assigned by name, so their order only has to match the call in
   * FmMyBBindingImpl, which passes them by array index rather than in layout order.
   */
  protected FmMyBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconMessagePointTop, RelativeLayout mineTitleLayout, ImageView iconKefuTop,
      ImageView iconSignTop, RelativeLayout messageTopLayout,
      LayoutNonetworkBinding layoutNonetwork, View plumStyleView, RecyclerView productInfoRecycle,
      ImageView qiandaoTopIcon, TextView sellerActivityTitle, View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconMessagePointTop = iconMessagePointTop;
    this.mineTitleLayout = mineTitleLayout;
    this.iconKefuTop = iconKefuTop;
    this.iconSignTop = iconSignTop;
    this.messageTopLayout = messageTopLayout;
    this.layoutNonetwork = layoutNonetwork;
    this.plumStyleView = plumStyleView;
    this.productInfoRecycle = productInfoRecycle;
    this.qiandaoTopIcon = qiandaoTopIcon;
    this.sellerActivityTitle = sellerActivityTitle;
    this.statusView = statusView;
  }

  @NonNull
  public static FmMyBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmMyBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<FmMyBBinding>inflateInternal(inflater, R.layout.fm_my_b, root, attachToRoot, component);
  }

  @NonNull
  public static FmMyBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmMyBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<FmMyBBinding>inflateInternal(inflater, R.layout.fm_my_b, null, false, component);
  }

  public static FmMyBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmMyBBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fm_my_b.
    return (FmMyBBinding)bind(component, view, R.layout.fm_my_b);
  }
}
