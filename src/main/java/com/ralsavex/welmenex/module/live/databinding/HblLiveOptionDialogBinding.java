/*
 * Exposes typed view fields for the hbl_live_option_dialog layout and static factories that
 * inflate or bind it. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, each bind overload in ViewDataBinding.bind, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The layout has four views, but six fields are stored:
 * btnLeft and leftButton hold the same Button, and so do btnRight and rightButton. A listener or
 * text set through either name therefore acts on one view.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.live.R;

public abstract class HblLiveOptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  protected HblLiveOptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, Button btnRight, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    // Assigned from the same parameter as btnLeft, so leftButton == btnLeft always holds, and
    // rightButton likewise mirrors btnRight.
    this.leftButton = btnLeft;
    this.rightButton = btnRight;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @NonNull
  public static HblLiveOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HblLiveOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached, with no parent layout
    // params applied.
    return ViewDataBinding.<HblLiveOptionDialogBinding>inflateInternal(inflater, R.layout.hbl_live_option_dialog, null, false, component);
  }

  @NonNull
  public static HblLiveOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HblLiveOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the parent, attach flag and component differ from the other overloads; the layout id is
    // the same.
    return ViewDataBinding.<HblLiveOptionDialogBinding>inflateInternal(inflater, R.layout.hbl_live_option_dialog, root, attachToRoot, component);
  }

  public static HblLiveOptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveOptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on the library producing a binding for this layout
    // id.
    return (HblLiveOptionDialogBinding)bind(component, view, R.layout.hbl_live_option_dialog);
  }
}
