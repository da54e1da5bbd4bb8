/*
 * Abstract binding for the view_cart_bottom_panel layout. It exposes thirteen child views,
 * including the app's CartVoucherView, CartCheapDetailView and PriceTextView, each held in a final
 * field. Instances come from the inflate overloads, which build the tree, or from bind, which
 * wraps an existing root. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.view_cart_bottom_panel.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.cart.cheap.CartCheapDetailView;
import com.welmenex.androidapp.module.cart.voucher.CartVoucherView;
import com.welmenex.androidapp.view.PriceTextView;

/**
 * Binding for view_cart_bottom_panel.
 */
public abstract class ViewCartBottomPanelBinding extends ViewDataBinding {
  /**
   * Declared first, yet it is the last constructor argument; android.widget.LinearLayout is the
   * same type as the imported LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout cheapDetailOpenLayout;

  /**
   * CheckBox with id allChoiceCheck.
   */
  @NonNull
  public final CheckBox allChoiceCheck;

  /**
   * Child of type CartVoucherView.
   */
  @NonNull
  public final CartVoucherView voucherView;

  /**
   * Child of type CartCheapDetailView.
   */
  @NonNull
  public final CartCheapDetailView cheapDetailView;

  /**
   * TextView with id expressTipsText.
   */
  @NonNull
  public final TextView expressTipsText;

  /**
   * A LinearLayout distinct from cheapDetailOpenLayout; each is filled from its own constructor
   * argument.
   */
  @NonNull
  public final LinearLayout openCheapDetail;

  /**
   * LinearLayout with id voucherOpenLayout.
   */
  @NonNull
  public final LinearLayout voucherOpenLayout;

  /**
   * TextView with id voucherOpenTitle.
   */
  @NonNull
  public final TextView voucherOpenTitle;

  /**
   * A TextView, not a Button, despite its name.
   */
  @NonNull
  public final TextView orderButton;

  /**
   * TextView with id totalCheapText.
   */
  @NonNull
  public final TextView totalCheapText;

  /**
   * LinearLayout with id totalCheapContainer.
   */
  @NonNull
  public final LinearLayout totalCheapContainer;

  /**
   * Child of type PriceTextView.
   */
  @NonNull
  public final PriceTextView totalPriceView;

  /**
   * A TextView, not an adapter, despite its name.
   */
  @NonNull
  public final TextView vNavAdapter;

  /**
   * Argument order differs from field order: cheapDetailOpenLayout comes after vNavAdapter, so a
   * subclass must pass thirteen views in exactly this sequence or fields receive the wrong views.
   */
  protected ViewCartBottomPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox allChoiceCheck,
      CartVoucherView voucherView,
      CartCheapDetailView cheapDetailView,
      TextView expressTipsText,
      LinearLayout openCheapDetail,
      LinearLayout voucherOpenLayout,
      TextView voucherOpenTitle,
      TextView orderButton,
      TextView totalCheapText,
      LinearLayout totalCheapContainer,
      PriceTextView totalPriceView,
      TextView vNavAdapter, android.widget.LinearLayout cheapDetailOpenLayout) {
    // Only the root and field count go to the base; every child view is kept in this class's
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cheapDetailOpenLayout = cheapDetailOpenLayout;
    this.allChoiceCheck = allChoiceCheck;
    this.voucherView = voucherView;
    this.cheapDetailView = cheapDetailView;
    this.expressTipsText = expressTipsText;
    this.openCheapDetail = openCheapDetail;
    this.voucherOpenLayout = voucherOpenLayout;
    this.voucherOpenTitle = voucherOpenTitle;
    this.orderButton = orderButton;
    this.totalCheapText = totalCheapText;
    this.totalCheapContainer = totalCheapContainer;
    this.totalPriceView = totalPriceView;
    this.vNavAdapter = vNavAdapter;
  }

  @NonNull
  public static ViewCartBottomPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartBottomPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; otherwise root only supplies layout params.
    return ViewDataBinding.<ViewCartBottomPanelBinding>inflateInternal(inflater, R.layout.view_cart_bottom_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartBottomPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent.
    return ViewDataBinding.<ViewCartBottomPanelBinding>inflateInternal(inflater, R.layout.view_cart_bottom_panel, null, false, component);
  }

  public static ViewCartBottomPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartBottomPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from R.layout.view_cart_bottom_panel; a root from any other
    // layout makes the cast fail.
    return (ViewCartBottomPanelBinding)bind(component, view, R.layout.view_cart_bottom_panel);
  }
}
