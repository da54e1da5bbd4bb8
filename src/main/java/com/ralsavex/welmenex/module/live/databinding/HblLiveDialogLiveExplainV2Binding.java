/*
 * Exposes typed view fields for the hbl_live_dialog_live_explain_v2 layout and static factories
 * that inflate or bind it. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, each bind overload in ViewDataBinding.bind, and overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The constructor only stores the seven
 * views a subclass passes in, renamed from their ids: ivClock to clockImage, ivClose closeImage,
 * ivGoods goodsImage, tvButton buttonText, tvSubTitle subTitleText, tvTitle titleText and vContent
 * contentLayout.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.live.R;

public abstract class HblLiveDialogLiveExplainV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView goodsImage;

  /**
   * A TextView rather than a Button, so click handling has to be attached to this view directly.
   */
  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The only container among the fields; the other views are its siblings or children as the
   * layout defines them.
   */
  @NonNull
  public final FrameLayout contentLayout;

  protected HblLiveDialogLiveExplainV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClock, ImageView ivClose, ImageView ivGoods, TextView tvButton,
      TextView tvSubTitle, TextView tvTitle, FrameLayout vContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockImage = ivClock;
    this.closeImage = ivClose;
    this.goodsImage = ivGoods;
    this.buttonText = tvButton;
    this.subTitleText = tvSubTitle;
    this.titleText = tvTitle;
    this.contentLayout = vContent;
  }

  @NonNull
  public static HblLiveDialogLiveExplainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HblLiveDialogLiveExplainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root comes back detached and without
    // parent layout params.
    return ViewDataBinding.<HblLiveDialogLiveExplainV2Binding>inflateInternal(inflater, R.layout.hbl_live_dialog_live_explain_v2, null, false, component);
  }

  @NonNull
  public static HblLiveDialogLiveExplainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HblLiveDialogLiveExplainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other overloads; only the parent, attach flag and component vary.
    return ViewDataBinding.<HblLiveDialogLiveExplainV2Binding>inflateInternal(inflater, R.layout.hbl_live_dialog_live_explain_v2, root, attachToRoot, component);
  }

  public static HblLiveDialogLiveExplainV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveDialogLiveExplainV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the library returns a binding for
    // this layout id.
    return (HblLiveDialogLiveExplainV2Binding)bind(component, view, R.layout.hbl_live_dialog_live_explain_v2);
  }
}
