/*
 * Declares the binding type for the product top panel: three ImageViews, a LinearLayout and a
 * TextView exposed as public final fields, set once in the constructor. The static inflate
 * overloads either attach the inflated layout to a parent, hand back a detached one, or take a
 * component. bind wraps a view already inflated from view_product_top_panel. Every overload
 * without a component uses DataBindingUtil.getDefaultComponent().
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_top_panel.
 */
public abstract class ViewProductTopPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sellSameImage;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final LinearLayout serviceTipLayout;

  @NonNull
  public final TextView serviceTipText;

  @NonNull
  public final ImageView shareImage;

  protected ViewProductTopPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sellSameImage,
      ImageView serviceImage,
      LinearLayout serviceTipLayout,
      TextView serviceTipText,
      ImageView shareImage) {
    // The superclass stores root and component and sizes its listener tracking from
    // _localFieldCount before these fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.sellSameImage = sellSameImage;
    this.serviceImage = serviceImage;
    this.serviceTipLayout = serviceTipLayout;
    this.serviceTipText = serviceTipText;
    this.shareImage = shareImage;
  }

  @NonNull
  public static ViewProductTopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductTopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still gives the inflated root its layout params, so pass
    // the future parent when it is known.
    return ViewDataBinding.<ViewProductTopPanelBinding>inflateInternal(inflater, R.layout.view_product_top_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductTopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewProductTopPanelBinding>inflateInternal(inflater, R.layout.view_product_top_panel, null, false, component);
  }

  public static ViewProductTopPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductTopPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for view.
    return (ViewProductTopPanelBinding)bind(component, view, R.layout.view_product_top_panel);
  }
}
