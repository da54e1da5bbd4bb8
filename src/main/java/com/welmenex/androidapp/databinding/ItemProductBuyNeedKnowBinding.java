/*
 * Gives typed access to two TextViews and two LinearLayouts in item_product_buy_need_know,
 * creating the binding either by inflating that layout or by adopting a view already inflated from
 * it. Every factory passes R.layout.item_product_buy_need_know to the base class and casts what
 * comes back. The field set matches the need_know2 binding field for field, but each binding is
 * tied to its own layout id.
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

public abstract class ItemProductBuyNeedKnowBinding extends ViewDataBinding {
  @NonNull
  public final TextView needContent1;

  @NonNull
  public final LinearLayout needContentAll;

  @NonNull
  public final LinearLayout needLl;

  @NonNull
  public final TextView needTitle;

  /**
   * Fields are final and set once here from views the subclass has already looked up; nothing
   * reassigns them later.
   */
  protected ItemProductBuyNeedKnowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView needContent1, LinearLayout needContentAll, LinearLayout needLl,
      TextView needTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.needContent1 = needContent1;
    this.needContentAll = needContentAll;
    this.needLl = needLl;
    this.needTitle = needTitle;
  }

  @Deprecated
  public static ItemProductBuyNeedKnowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductBuyNeedKnowBinding)bind(component, view, R.layout.item_product_buy_need_know);
  }

  /**
   * Delegates with DataBindingUtil's default component instead of an explicit one.
   */
  public static ItemProductBuyNeedKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductBuyNeedKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuyNeedKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProductBuyNeedKnowBinding)inflateInternal(inflater, R.layout.item_product_buy_need_know, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload that takes a component.
   */
  @NonNull
  public static ItemProductBuyNeedKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductBuyNeedKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProductBuyNeedKnowBinding)inflateInternal(inflater, R.layout.item_product_buy_need_know, null, false, component);
  }
}
