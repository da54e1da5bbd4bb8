/*
 * Holds typed references to the views with ids nameText, numText and sellerImage in the
 * view_mine_seller_item layout. It also gives static inflate and bind entry points. Each entry
 * point ends in a data binding library call with R.layout.view_mine_seller_item. That call creates
 * ViewMineSellerItemBindingImpl, which fills these final fields through the protected constructor.
 * The overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.welmenex.androidapp.R;

/**
 * Binding for view_mine_seller_item.
 */
public abstract class ViewMineSellerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  /**
   * Slot 3 of the binding array, the ImageView with id sellerImage.
   */
  @NonNull
  public final ImageView sellerImage;

  /**
   * Receives views already located by the subclass, in slot order 1 to 3, with a local field count
   * of 0.
   */
  protected ViewMineSellerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      TextView numText,
      ImageView sellerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.numText = numText;
    this.sellerImage = sellerImage;
  }

  @NonNull
  public static ViewMineSellerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineSellerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMineSellerItemBinding>inflateInternal(inflater, R.layout.view_mine_seller_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineSellerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineSellerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<ViewMineSellerItemBinding>inflateInternal(inflater, R.layout.view_mine_seller_item, null, false, component);
  }

  public static ViewMineSellerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineSellerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an inflated view_mine_seller_item layout; the library's
    // result is cast to this type.
    return (ViewMineSellerItemBinding)bind(component, view, R.layout.view_mine_seller_item);
  }
}
