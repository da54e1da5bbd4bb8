/*
 * Exposes thirteen views of layout_nonetwork as public final fields and supplies the inflate and
 * bind factories for that layout. Most fields are LinearLayouts or TextViews. noNetworkRoot,
 * noNetworkView and retryView are typed only as View, so callers get just the View API on those.
 * Every factory route ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id, and the concrete subclass fills the fields through the protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for layout_nonetwork.
 */
public abstract class LayoutNonetworkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout noNetworkLayout;

  @NonNull
  public final View noNetworkRoot;

  @NonNull
  public final View noNetworkView;

  @NonNull
  public final LinearLayout nonetworkContainer;

  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final LinearLayout reloadLayout;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final View retryView;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvReload1;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvRetry;

  /**
   * The thirteen views arrive in a fixed order that the subclass must follow. tvReload1 and
   * llError come eleventh and twelfth, right after tvReload.
   */
  protected LayoutNonetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorLayout,
      LinearLayout noNetworkLayout,
      View noNetworkRoot,
      View noNetworkView,
      LinearLayout nonetworkContainer,
      TextView reloadButton,
      LinearLayout reloadLayout,
      TextView retryButton,
      View retryView,
      TextView tvReload,
      TextView tvReload1,
      LinearLayout llError,
      TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.noNetworkLayout = noNetworkLayout;
    this.noNetworkRoot = noNetworkRoot;
    this.noNetworkView = noNetworkView;
    this.nonetworkContainer = nonetworkContainer;
    this.reloadButton = reloadButton;
    this.reloadLayout = reloadLayout;
    this.retryButton = retryButton;
    this.retryView = retryView;
    this.tvReload = tvReload;
    this.tvReload1 = tvReload1;
    this.llError = llError;
    this.tvRetry = tvRetry;
  }

  /**
   * Forwards with DataBindingUtil's default component. attachToRoot decides whether the view is
   * added to root or root only lends layout parameters.
   */
  @NonNull
  public static LayoutNonetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNonetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNonetworkBinding>inflateInternal(inflater, R.layout.layout_nonetwork, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached and no parent layout parameters are
   * applied.
   */
  @NonNull
  public static LayoutNonetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNonetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNonetworkBinding>inflateInternal(inflater, R.layout.layout_nonetwork, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of layout_nonetwork for the cast in the
   * overload below to hold.
   */
  public static LayoutNonetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated route that lets the caller pick the component, typed as Object and passed through
   * unchanged.
   */
  @Deprecated
  public static LayoutNonetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNonetworkBinding)bind(component, view, R.layout.layout_nonetwork);
  }
}
