/*
 * Abstract binding for the dialog_h5_expire_coupon_popup layout, exposing eight child views as
 * public final fields filled by the protected constructor. These include a RecyclerView for
 * coupons inside a MaxHeightLinearLayout, a remaining-time text view inside a counter layout, and
 * a close icon. The static bind and inflate methods pass R.layout.dialog_h5_expire_coupon_popup to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated variants.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.MaxHeightLinearLayout;

/**
 * 临期优惠券弹窗
 */
public abstract class DialogH5ExpireCouponPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * A RecyclerView, so the caller must give it a layout manager and adapter. These binding classes
   * set neither.
   */
  @NonNull
  public final RecyclerView couponList;

  /**
   * The TextView tvLeftTime, which sits in counterLayout. No binding code writes its text.
   */
  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useNow;

  @NonNull
  public final LinearLayoutCompat counterLayout;

  /**
   * A MaxHeightLinearLayout from the app's view package, not a plain LinearLayout. Any height
   * limit comes from that class and the layout XML.
   */
  @NonNull
  public final MaxHeightLinearLayout couponListContainer;

  @NonNull
  public final LinearLayoutCompat topLayout;

  /**
   * View parameters follow the implementation's order, which passes bindings[8], [6], [5], [3],
   * [7], [4], [1] and [2].
   */
  protected DialogH5ExpireCouponPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView rvCouponList, TextView tvLeftTime,
      TextView tvTitle, TextView tvUseNow, LinearLayoutCompat vCounterLayout,
      MaxHeightLinearLayout vCouponListContainer, LinearLayoutCompat vTopLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = ivClose;
    this.couponList = rvCouponList;
    this.leftTime = tvLeftTime;
    this.title = tvTitle;
    this.useNow = tvUseNow;
    this.counterLayout = vCounterLayout;
    this.couponListContainer = vCouponListContainer;
    this.topLayout = vTopLayout;
  }

  @Deprecated
  public static DialogH5ExpireCouponPopupBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that is already inflated. Deprecated in favour of bind(View).
    return ViewDataBinding.<DialogH5ExpireCouponPopupBinding>bind(component, view, R.layout.dialog_h5_expire_coupon_popup);
  }

  public static DialogH5ExpireCouponPopupBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogH5ExpireCouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's app-wide default component, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogH5ExpireCouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DialogH5ExpireCouponPopupBinding>inflateInternal(inflater, R.layout.dialog_h5_expire_coupon_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogH5ExpireCouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogH5ExpireCouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so parent layout params are not applied and the caller adds the
    // root view.
    return ViewDataBinding.<DialogH5ExpireCouponPopupBinding>inflateInternal(inflater, R.layout.dialog_h5_expire_coupon_popup, null, false, component);
  }
}
