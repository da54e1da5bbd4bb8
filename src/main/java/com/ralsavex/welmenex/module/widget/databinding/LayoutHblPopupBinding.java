/*
 * Typed binding for the popup layout. It holds the two buttons, the close, title and subtitle text
 * views, and the root, header, content and footer containers. The static bind and inflate
 * overloads all reach ViewDataBinding with R.layout.layout_hbl_popup. Those without a component
 * argument supply DataBindingUtil's default component.
 */
package com.ralsavex.welmenex.module.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.widget.R;
import com.ralsavex.welmenex.module.widget.button.HblButton;
import com.ralsavex.welmenex.module.widget.layout.HblLinearLayout;
import com.ralsavex.welmenex.module.widget.text.HblTextView;

public abstract class LayoutHblPopupBinding extends ViewDataBinding {
  @NonNull
  public final HblButton btnNegative;
  @NonNull
  public final HblButton btnPositive;
  @NonNull
  public final HblTextView tvClose;
  @NonNull
  public final HblTextView tvSubTitle;
  @NonNull
  public final HblTextView tvTitle;
  @NonNull
  public final HblLinearLayout vContent;
  @NonNull
  public final HblLinearLayout vFooter;
  @NonNull
  public final HblLinearLayout vHeader;
  @NonNull
  public final HblLinearLayout vRoot;

  /**
   * Parameters come in the same order as the fields, so a subclass must pass the nine views in
   * exactly this order. Several share a type, so a swap would still compile.
   */
  protected LayoutHblPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HblButton btnNegative,
      HblButton btnPositive,
      HblTextView tvClose,
      HblTextView tvSubTitle,
      HblTextView tvTitle,
      HblLinearLayout vContent,
      HblLinearLayout vFooter,
      HblLinearLayout vHeader,
      HblLinearLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvClose = tvClose;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vFooter = vFooter;
    this.vHeader = vHeader;
    this.vRoot = vRoot;
  }

  @Deprecated
  public static LayoutHblPopupBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The registered mapper builds LayoutHblPopupBindingImpl only when the view's tag is
    // "layout/layout_hbl_popup_0"; a missing or different tag throws.
    return (LayoutHblPopupBinding)bind(component, view, R.layout.layout_hbl_popup);
  }

  public static LayoutHblPopupBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; bindWithComponent is marked deprecated, so this is
    // the overload to call.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHblPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the popup root takes layout parameters from root but is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHblPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutHblPopupBinding)ViewDataBinding.<LayoutHblPopupBinding>inflateInternal(inflater, R.layout.layout_hbl_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHblPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHblPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the popup root is returned detached, with no layout
    // parameters from a parent.
    return (LayoutHblPopupBinding)ViewDataBinding.<LayoutHblPopupBinding>inflateInternal(inflater, R.layout.layout_hbl_popup, null, false, component);
  }
}
