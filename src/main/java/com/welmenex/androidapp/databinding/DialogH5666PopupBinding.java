/*
 * Abstract binding for the dialog_h5_666_popup layout, exposing its sixteen child views as public
 * final fields that the protected constructor fills once from the concrete subclass. The static
 * bind and inflate methods pass R.layout.dialog_h5_666_popup to ViewDataBinding.bind or
 * inflateInternal. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants that take a
 * component. Each field's declared type must match the view the implementation casts into it, or
 * construction fails with a ClassCastException.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.JsPopupImageLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * 领券弹窗
 */
public abstract class DialogH5666PopupBinding extends ViewDataBinding {
  /**
   * Close icon for the coupon-list panel, taken from the view with id ivCouponListClose.
   */
  @NonNull
  public final ImageView couponListClose;

  /**
   * GifImageView from the pl.droidsonroids.gif library, so this slot can play an animated GIF
   * rather than only a still image.
   */
  @NonNull
  public final GifImageView flowerGif;

  @NonNull
  public final ImageView giftBoxClose;

  @NonNull
  public final ImageView useNowShadow;

  @NonNull
  public final RecyclerView couponList;

  /**
   * Hours, minutes and seconds each get their own TextView. Nothing in these binding classes
   * writes their text, so callers must set it directly.
   */
  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useNow;

  @NonNull
  public final RelativeLayout couponListContainer;

  @NonNull
  public final ConstraintLayout gifBoxContainer;

  @NonNull
  public final LinearLayoutCompat giftCounterLayout;

  @NonNull
  public final JsPopupImageLayout giftImageLayout;

  /**
   * Container taken from the view with id vTitle. The title field is the separate TextView tvTitle
   * inside it, not this layout.
   */
  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Views arrive in the order the implementation passes them. Most field names drop the
   * parameter's iv, rv, tv or v prefix, while vTitle becomes titleLayout.
   */
  protected DialogH5666PopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCouponListClose, GifImageView ivFlowerGif, ImageView ivGiftBoxClose,
      ImageView ivUseNowShadow, RecyclerView rvCouponList, TextView tvHour, TextView tvMinute,
      TextView tvSeconds, TextView tvSubTitle, TextView tvTitle, TextView tvUseNow,
      RelativeLayout vCouponListContainer, ConstraintLayout vGifBoxContainer,
      LinearLayoutCompat vGiftCounterLayout, JsPopupImageLayout vGiftImageLayout,
      LinearLayout vTitle) {
    // Must come first: the superclass records the binding component, the root view and the number
    // of observable local fields, which the implementation passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.couponListClose = ivCouponListClose;
    this.flowerGif = ivFlowerGif;
    this.giftBoxClose = ivGiftBoxClose;
    this.useNowShadow = ivUseNowShadow;
    this.couponList = rvCouponList;
    this.hour = tvHour;
    this.minute = tvMinute;
    this.seconds = tvSeconds;
    this.subTitle = tvSubTitle;
    this.title = tvTitle;
    this.useNow = tvUseNow;
    this.couponListContainer = vCouponListContainer;
    this.gifBoxContainer = vGifBoxContainer;
    this.giftCounterLayout = vGiftCounterLayout;
    this.giftImageLayout = vGiftImageLayout;
    this.titleLayout = vTitle;
  }

  @Deprecated
  public static DialogH5666PopupBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that is already inflated. The layout id lets the library choose the
    // binding class for that tree. Deprecated in favour of bind(View).
    return ViewDataBinding.<DialogH5666PopupBinding>bind(component, view, R.layout.dialog_h5_666_popup);
  }

  public static DialogH5666PopupBinding bind(@NonNull View view) {
    // Uses the app-wide default component held by DataBindingUtil, which is null unless one was
    // registered.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogH5666PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogH5666PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding built for the new tree.
    return ViewDataBinding.<DialogH5666PopupBinding>inflateInternal(inflater, R.layout.dialog_h5_666_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogH5666PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogH5666PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the returned root view itself.
    return ViewDataBinding.<DialogH5666PopupBinding>inflateInternal(inflater, R.layout.dialog_h5_666_popup, null, false, component);
  }
}
