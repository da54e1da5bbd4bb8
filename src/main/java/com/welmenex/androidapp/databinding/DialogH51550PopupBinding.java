/*
 * Gives typed access to the fourteen id views of dialog_h5_1550_popup. These include a coupon list
 * group (a RecyclerView, its close icon and a container), a gift box group (a close icon and a
 * container), a JsPopupImageLayout, several TextViews for price, limit text and a use-now button,
 * and two plain ImageViews. Instances come from the static inflate overloads, which inflate the
 * layout and build the binding in one call, or from bind, for a tree already inflated from this
 * layout. All of them pass R.layout.dialog_h5_1550_popup to ViewDataBinding helpers, which pick
 * the subclass that fills the final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.JsPopupImageLayout;

/**
 * Binding for dialog_h5_1550_popup.
 */
public abstract class DialogH51550PopupBinding extends ViewDataBinding {
  /**
   * Paired with couponListContainer and couponListCloseIcon, which are separate views in the same
   * layout.
   */
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final ImageView couponListCloseIcon;

  @NonNull
  public final LinearLayout couponListContainer;

  @NonNull
  public final ImageView flowerGif;

  @NonNull
  public final ImageView giftBoxCloseIcon;

  /**
   * A separate container from couponListContainer; each group has its own close icon field.
   */
  @NonNull
  public final LinearLayout giftBoxContainer;

  @NonNull
  public final JsPopupImageLayout imageLayout;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textLayout;

  @NonNull
  public final TextView tvLimitSubTxt;

  @NonNull
  public final TextView tvLimitTxt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView useNowButton;

  /**
   * Receives all fourteen views in a fixed order and stores each in a final field. A subclass must
   * pass them in exactly this order, because several share a type (TextView, ImageView,
   * LinearLayout), and a swap would compile but assign the wrong view.
   */
  protected DialogH51550PopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponList,
      ImageView couponListCloseIcon,
      LinearLayout couponListContainer,
      ImageView flowerGif,
      ImageView giftBoxCloseIcon,
      LinearLayout giftBoxContainer,
      JsPopupImageLayout imageLayout,
      ImageView ivTag,
      TextView text,
      TextView textLayout,
      TextView tvLimitSubTxt,
      TextView tvLimitTxt,
      TextView tvPrice,
      TextView useNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponList = couponList;
    this.couponListCloseIcon = couponListCloseIcon;
    this.couponListContainer = couponListContainer;
    this.flowerGif = flowerGif;
    this.giftBoxCloseIcon = giftBoxCloseIcon;
    this.giftBoxContainer = giftBoxContainer;
    this.imageLayout = imageLayout;
    this.ivTag = ivTag;
    this.text = text;
    this.textLayout = textLayout;
    this.tvLimitSubTxt = tvLimitSubTxt;
    this.tvLimitTxt = tvLimitTxt;
    this.tvPrice = tvPrice;
    this.useNowButton = useNowButton;
  }

  /**
   * When root is non-null and attachToRoot is false, root supplies only layout parameters and the
   * returned view is left detached.
   */
  @NonNull
  public static DialogH51550PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given binding component instead of DataBindingUtil's default; otherwise identical to
   * the three-argument inflate.
   */
  @NonNull
  @Deprecated
  public static DialogH51550PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogH51550PopupBinding>inflateInternal(inflater, R.layout.dialog_h5_1550_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so a dialog can add the root view itself.
   */
  @NonNull
  public static DialogH51550PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the component is the only extra input.
   */
  @NonNull
  @Deprecated
  public static DialogH51550PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogH51550PopupBinding>inflateInternal(inflater, R.layout.dialog_h5_1550_popup, null, false, component);
  }

  /**
   * The view must come from dialog_h5_1550_popup, because the helper resolves the binding class by
   * that layout id.
   */
  public static DialogH51550PopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the helper's result to this type; the component variant exists for callers that supply
   * their own component.
   */
  @Deprecated
  public static DialogH51550PopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogH51550PopupBinding)bind(component, view, R.layout.dialog_h5_1550_popup);
  }
}
