/*
 * Exposes two TextViews and two LinearLayouts of the item_product_buy_need_know2 layout as typed
 * fields, and creates the binding by inflating that layout or by attaching to a view already
 * inflated from it. Every factory forwards to the base class with
 * R.layout.item_product_buy_need_know2 and casts the result, so the object returned is the
 * subclass the base class builds for that layout id.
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

public abstract class ItemProductBuyNeedKnow2Binding extends ViewDataBinding {
  @NonNull
  public final TextView needContent1;

  @NonNull
  public final LinearLayout needContentAll;

  @NonNull
  public final LinearLayout needLl;

  @NonNull
  public final TextView needTitle;

  /**
   * The views arrive already resolved from the inflated hierarchy, and the constructor only stores
   * them, so each field points at the same view for the life of the binding.
   */
  protected ItemProductBuyNeedKnow2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView needContent1, LinearLayout needContentAll, LinearLayout needLl,
      TextView needTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.needContent1 = needContent1;
    this.needContentAll = needContentAll;
    this.needLl = needLl;
    this.needTitle = needTitle;
  }

  @Deprecated
  public static ItemProductBuyNeedKnow2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductBuyNeedKnow2Binding)bind(component, view, R.layout.item_product_buy_need_know2);
  }

  /**
   * Binds with the default component from DataBindingUtil; the deprecated overload differs only in
   * taking an explicit component.
   */
  public static ItemProductBuyNeedKnow2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductBuyNeedKnow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuyNeedKnow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProductBuyNeedKnow2Binding)inflateInternal(inflater, R.layout.item_product_buy_need_know2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is detached and lacks parent layout params; inside a list, the
   * overload that takes the parent with attachToRoot false keeps those params.
   */
  @NonNull
  public static ItemProductBuyNeedKnow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuyNeedKnow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProductBuyNeedKnow2Binding)inflateInternal(inflater, R.layout.item_product_buy_need_know2, null, false, component);
  }
}
