/*
 * Exposes typed view fields for the hbl_live_dialog_live_await_reward layout and static factories
 * that inflate or bind it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload in ViewDataBinding.bind. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The constructor only stores the five views
 * handed in by a subclass, and the field names differ from the ids: btnOK becomes okButton,
 * imgGuide guideImage, tvCode codeText, tvContent contentText and tvTitle titleText.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.live.R;

public abstract class HblLiveDialogLiveAwaitRewardBinding extends ViewDataBinding {
  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  protected HblLiveDialogLiveAwaitRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOK, ImageView imgGuide, TextView tvCode, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = btnOK;
    this.guideImage = imgGuide;
    this.codeText = tvCode;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @NonNull
  public static HblLiveDialogLiveAwaitRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it behaves exactly like the deprecated overload
    // given that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HblLiveDialogLiveAwaitRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is neither attached
    // anywhere nor given parent layout params; the caller must add it to a dialog or container
    // itself.
    return ViewDataBinding.<HblLiveDialogLiveAwaitRewardBinding>inflateInternal(inflater, R.layout.hbl_live_dialog_live_await_reward, null, false, component);
  }

  @NonNull
  public static HblLiveDialogLiveAwaitRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HblLiveDialogLiveAwaitRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root as it is inflated; with a null root the
    // flag has no parent to act on.
    return ViewDataBinding.<HblLiveDialogLiveAwaitRewardBinding>inflateInternal(inflater, R.layout.hbl_live_dialog_live_await_reward, root, attachToRoot, component);
  }

  public static HblLiveDialogLiveAwaitRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveDialogLiveAwaitRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of inflating one; the cast relies on the library
    // returning a binding made for this layout id.
    return (HblLiveDialogLiveAwaitRewardBinding)bind(component, view, R.layout.hbl_live_dialog_live_await_reward);
  }
}
