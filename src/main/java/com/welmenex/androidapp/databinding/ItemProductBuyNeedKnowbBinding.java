/*
 * Exposes two TextViews and one LinearLayout of item_product_buy_need_knowb as typed fields, and
 * builds the binding by inflating that layout or by binding to a view already inflated from it. It
 * lacks the needContentAll field that the need_know and need_know2 bindings carry. Every factory
 * passes R.layout.item_product_buy_need_knowb to the base class and casts the result.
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

public abstract class ItemProductBuyNeedKnowbBinding extends ViewDataBinding {
  @NonNull
  public final TextView needContent1;

  @NonNull
  public final LinearLayout needLl;

  @NonNull
  public final TextView needTitle;

  /**
   * Takes the views already resolved by a subclass and keeps them in final fields for the lifetime
   * of the binding.
   */
  protected ItemProductBuyNeedKnowbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView needContent1, LinearLayout needLl, TextView needTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.needContent1 = needContent1;
    this.needLl = needLl;
    this.needTitle = needTitle;
  }

  @Deprecated
  public static ItemProductBuyNeedKnowbBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductBuyNeedKnowbBinding)bind(component, view, R.layout.item_product_buy_need_knowb);
  }

  /**
   * Same as the two-argument bind, but with DataBindingUtil's default component.
   */
  public static ItemProductBuyNeedKnowbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductBuyNeedKnowbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuyNeedKnowbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProductBuyNeedKnowbBinding)inflateInternal(inflater, R.layout.item_product_buy_need_knowb, root, attachToRoot, component);
  }

  /**
   * Without a parent the root stays detached, so the caller must add it to a container or use the
   * overload that takes a parent and attachToRoot.
   */
  @NonNull
  public static ItemProductBuyNeedKnowbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuyNeedKnowbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProductBuyNeedKnowbBinding)inflateInternal(inflater, R.layout.item_product_buy_need_knowb, null, false, component);
  }
}
