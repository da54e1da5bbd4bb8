/*
 * Abstract binding for the dialog_h5_coupon_popup layout, holding its close icon, content image,
 * text view and text container as public final fields. The protected constructor fills these
 * fields from views the concrete subclass supplies. The static bind and inflate methods pass
 * R.layout.dialog_h5_coupon_popup to ViewDataBinding, and the overloads without a component
 * argument supply the default component.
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

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.SegmentImageView;

/**
 * 领券弹窗
 */
public abstract class DialogH5CouponPopupBinding extends ViewDataBinding {
  /**
   * Holds the same SegmentImageView as content, because the constructor assigns the ivContent
   * parameter to both fields.
   */
  @NonNull
  public final SegmentImageView ivContent;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SegmentImageView content;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * The first view parameter is the close icon, matching the order in which the implementation
   * passes bindings[4], [1], [3] and [2].
   */
  protected DialogH5CouponPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, SegmentImageView ivContent, TextView tvTxt, LinearLayout txtContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.closeButton = close;
    this.content = ivContent;
    // The TextView with id tvTxt, which sits inside textContainer (id txtContainer).
    this.text = tvTxt;
    this.textContainer = txtContainer;
  }

  @Deprecated
  public static DialogH5CouponPopupBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree that is already inflated. Deprecated in favour of bind(View), which supplies
    // the default component.
    return ViewDataBinding.<DialogH5CouponPopupBinding>bind(component, view, R.layout.dialog_h5_coupon_popup);
  }

  public static DialogH5CouponPopupBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogH5CouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogH5CouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DialogH5CouponPopupBinding>inflateInternal(inflater, R.layout.dialog_h5_coupon_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogH5CouponPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogH5CouponPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view and no parent
    // layout params are applied.
    return ViewDataBinding.<DialogH5CouponPopupBinding>inflateInternal(inflater, R.layout.dialog_h5_coupon_popup, null, false, component);
  }
}
