/*
 * Gives typed access to seven views of the dialog_live_explain_v2 layout: three images, three text
 * views and a content frame. Instances come from the inflate overloads, which build the tree from
 * the layout resource, or from bind, which wraps an existing tree. Each path goes through the
 * data-binding library, which picks the concrete subclass and passes the views to the protected
 * constructor.
 */
package com.welmenex.androidapp.databinding;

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

import com.welmenex.androidapp.R;

public abstract class DialogLiveExplainV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView goodsIcon;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Each argument lands in the field at the same position, so the three ImageView arguments must
   * arrive as clock, close, goods. A subclass that passed them in another order would compile and
   * swap the icons without any error.
   */
  protected DialogLiveExplainV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClock, ImageView ivClose, ImageView ivGoods, TextView tvButton, TextView tvSubTitle,
      TextView tvTitle, FrameLayout vContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockIcon = ivClock;
    this.closeIcon = ivClose;
    this.goodsIcon = ivGoods;
    this.buttonText = tvButton;
    this.subTitleText = tvSubTitle;
    this.titleText = tvTitle;
    this.contentFrame = vContent;
  }

  @NonNull
  public static DialogLiveExplainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveExplainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is forwarded to the library for use by binding adapters; the
    // non-deprecated overloads supply the default one instead.
    return ViewDataBinding.<DialogLiveExplainV2Binding>inflateInternal(inflater, R.layout.dialog_live_explain_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveExplainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveExplainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveExplainV2Binding>inflateInternal(inflater, R.layout.dialog_live_explain_v2, null, false, component);
  }

  public static DialogLiveExplainV2Binding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveExplainV2Binding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, since the library picks the
    // binding class from the layout id.
    return (DialogLiveExplainV2Binding)bind(component, view, R.layout.dialog_live_explain_v2);
  }
}
