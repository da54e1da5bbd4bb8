/*
 * Gives typed access to the views of dialog_cart_fallen_gift_list: a close ImageView, a
 * CartFallenGiftCounterView, a goods RecyclerView, a SpannableTextView title and a use TextView.
 * Instances come from the static inflate overloads, which inflate the layout and build the
 * binding, or from bind, for a tree already inflated from this layout. All paths pass
 * R.layout.dialog_cart_fallen_gift_list to ViewDataBinding helpers, which choose the subclass that
 * fills the final fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;
import com.mpt.android.stv.SpannableTextView;
import com.welmenex.androidapp.module.cart.view.CartFallenGiftCounterView;

/**
 * Binding for dialog_cart_fallen_gift_list.
 */
public abstract class DialogCartFallenGiftListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final CartFallenGiftCounterView counterView;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final SpannableTextView titleTextView;

  @NonNull
  public final TextView useTextView;

  /**
   * Keeps the views found by the subclass in final fields; the same instances stay referenced for
   * the binding's life.
   */
  protected DialogCartFallenGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage,
      CartFallenGiftCounterView counterView,
      RecyclerView goodsRecyclerView,
      SpannableTextView titleTextView,
      TextView useTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.counterView = counterView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.titleTextView = titleTextView;
    this.useTextView = useTextView;
  }

  /**
   * With a non-null root and attachToRoot false, root only lends layout parameters and the
   * returned root view stays detached.
   */
  @NonNull
  public static DialogCartFallenGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a binding component explicitly; the overloads without one pass DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static DialogCartFallenGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCartFallenGiftListBinding>inflateInternal(inflater, R.layout.dialog_cart_fallen_gift_list, root, attachToRoot, component);
  }

  /**
   * No parent is used, so no layout parameters are applied until the root view is placed in a
   * container.
   */
  @NonNull
  public static DialogCartFallenGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCartFallenGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCartFallenGiftListBinding>inflateInternal(inflater, R.layout.dialog_cart_fallen_gift_list, null, false, component);
  }

  /**
   * Works only on a view inflated from dialog_cart_fallen_gift_list, since the lookup is keyed by
   * that layout id.
   */
  public static DialogCartFallenGiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCartFallenGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCartFallenGiftListBinding)bind(component, view, R.layout.dialog_cart_fallen_gift_list);
  }
}
