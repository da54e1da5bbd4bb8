/*
 * Gives typed access to the five views of the dialog_live_await_reward layout: a button, an image
 * and three text views. Callers get an instance from one of the inflate overloads, which build the
 * view tree from the layout resource, or from bind, which wraps a view tree that already exists.
 * Both paths go through the data-binding library, which creates the concrete subclass and hands
 * each view to the protected constructor.
 */
package com.welmenex.androidapp.databinding;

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

import com.welmenex.androidapp.R;

public abstract class DialogLiveAwaitRewardBinding extends ViewDataBinding {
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

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in this order.
   * Swapping two TextView arguments would still compile but leave titleText pointing at the
   * content view.
   */
  protected DialogLiveAwaitRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOK, ImageView imgGuide, TextView tvCode, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = btnOK;
    this.guideImage = imgGuide;
    this.codeText = tvCode;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @NonNull
  public static DialogLiveAwaitRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveAwaitRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveAwaitRewardBinding>inflateInternal(inflater, R.layout.dialog_live_await_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveAwaitRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached to anything and no container's layout params
    // are applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveAwaitRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveAwaitRewardBinding>inflateInternal(inflater, R.layout.dialog_live_await_reward, null, false, component);
  }

  public static DialogLiveAwaitRewardBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveAwaitRewardBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (DialogLiveAwaitRewardBinding)bind(component, view, R.layout.dialog_live_await_reward);
  }
}
