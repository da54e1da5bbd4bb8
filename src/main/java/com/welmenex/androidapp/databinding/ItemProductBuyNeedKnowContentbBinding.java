/*
 * Wraps the item_product_buy_need_know_contentb layout, exposing a plain TextView and an
 * AlignmentTextView as typed fields. It produces the binding by inflating the layout or by binding
 * a view already inflated from it. All factories resolve through the base class with
 * R.layout.item_product_buy_need_know_contentb and cast the result to this type.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.AlignmentTextView;

public abstract class ItemProductBuyNeedKnowContentbBinding extends ViewDataBinding {
  @NonNull
  public final TextView needContent;

  @NonNull
  public final AlignmentTextView needNum;

  /**
   * needNum is typed as the app's AlignmentTextView rather than TextView, so callers get that type
   * without a cast.
   */
  protected ItemProductBuyNeedKnowContentbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView needContent, AlignmentTextView needNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.needContent = needContent;
    this.needNum = needNum;
  }

  @Deprecated
  public static ItemProductBuyNeedKnowContentbBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProductBuyNeedKnowContentbBinding)bind(component, view, R.layout.item_product_buy_need_know_contentb);
  }

  /**
   * Non-deprecated entry point that fills in DataBindingUtil's default component.
   */
  public static ItemProductBuyNeedKnowContentbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductBuyNeedKnowContentbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuyNeedKnowContentbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProductBuyNeedKnowContentbBinding)inflateInternal(inflater, R.layout.item_product_buy_need_know_contentb, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root has no parent and no parent
   * layout params yet.
   */
  @NonNull
  public static ItemProductBuyNeedKnowContentbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuyNeedKnowContentbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProductBuyNeedKnowContentbBinding)inflateInternal(inflater, R.layout.item_product_buy_need_know_contentb, null, false, component);
  }
}
