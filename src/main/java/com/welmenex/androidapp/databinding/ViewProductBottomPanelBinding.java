/*
 * Exposes the ten id-bearing views of the view_product_bottom_panel layout as final fields set
 * once by the protected constructor. They are two LinearLayouts, four TextViews, three plain Views
 * and one ProductInfoBuyView. Callers get an instance by inflating the layout, into an optional
 * parent or detached, or by binding to a view already inflated from it. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to a deprecated overload that hands
 * R.layout.view_product_bottom_panel to ViewDataBinding.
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
 * Binding for view_product_bottom_panel.
 */
public abstract class ViewProductBottomPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addCartContainer;

  @NonNull
  public final View addCartView;

  @NonNull
  public final View addedView;

  /**
   * This is the only app-defined view type in the layout. If the view with this id is not a
   * ProductInfoBuyView, the subclass cast throws.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.ProductInfoBuyView buyView;

  @NonNull
  public final TextView cantBuyStatusView;

  @NonNull
  public final LinearLayout cartContainer;

  @NonNull
  public final TextView cartNumView;

  @NonNull
  public final TextView collectView;

  @NonNull
  public final View liveExplainView;

  @NonNull
  public final TextView payView;

  protected ViewProductBottomPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addCartContainer,
      View addCartView,
      View addedView,
      com.welmenex.androidapp.module.product.ProductInfoBuyView buyView,
      TextView cantBuyStatusView,
      LinearLayout cartContainer,
      TextView cartNumView,
      TextView collectView,
      View liveExplainView,
      TextView payView) {
    // Ordering matters: the subclass passes views by position, and since many parameters share the
    // View or TextView type, some swaps would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCartContainer = addCartContainer;
    this.addCartView = addCartView;
    this.addedView = addedView;
    this.buyView = buyView;
    this.cantBuyStatusView = cantBuyStatusView;
    this.cartContainer = cartContainer;
    this.cartNumView = cartNumView;
    this.collectView = collectView;
    this.liveExplainView = liveExplainView;
    this.payView = payView;
  }

  @NonNull
  public static ViewProductBottomPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBottomPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is only honored when root is non-null.
    return ViewDataBinding.<ViewProductBottomPanelBinding>inflateInternal(inflater, R.layout.view_product_bottom_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBottomPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root's XML layout params are not applied.
    return ViewDataBinding.<ViewProductBottomPanelBinding>inflateInternal(inflater, R.layout.view_product_bottom_panel, null, false, component);
  }

  public static ViewProductBottomPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductBottomPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the shared lookup returns for this layout id to this type.
    return (ViewProductBottomPanelBinding)bind(component, view, R.layout.view_product_bottom_panel);
  }
}
