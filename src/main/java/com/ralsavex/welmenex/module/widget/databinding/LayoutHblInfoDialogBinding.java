/*
 * Typed binding for the info dialog layout, exposing its two buttons, its icon and its two text
 * views as final fields. Every static bind and inflate overload ends in a ViewDataBinding call
 * keyed to R.layout.layout_hbl_info_dialog. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ralsavex.welmenex.module.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.widget.R;
import com.ralsavex.welmenex.module.widget.image.HblImageView;
import com.ralsavex.welmenex.module.widget.text.HblTextView;

public abstract class LayoutHblInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;
  @NonNull
  public final Button btnPositive;
  @NonNull
  public final HblImageView ivIcon;
  @NonNull
  public final HblTextView tvText;
  @NonNull
  public final HblTextView tvTitle;

  /**
   * Subclasses hand in views already found in the inflated tree; _localFieldCount is the number of
   * observable fields watched, which LayoutHblInfoDialogBindingImpl passes as 0.
   */
  protected LayoutHblInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, HblImageView ivIcon, HblTextView tvText,
      HblTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  public static LayoutHblInfoDialogBinding bindWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The cast relies on the registered mapper creating LayoutHblInfoDialogBindingImpl for this
    // layout id; the mapper throws when the view's tag is missing or names another layout.
    return (LayoutHblInfoDialogBinding)bind(component, view, R.layout.layout_hbl_info_dialog);
  }

  public static LayoutHblInfoDialogBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHblInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHblInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutHblInfoDialogBinding)ViewDataBinding.<LayoutHblInfoDialogBinding>inflateInternal(inflater, R.layout.layout_hbl_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHblInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHblInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // left unattached.
    return (LayoutHblInfoDialogBinding)ViewDataBinding.<LayoutHblInfoDialogBinding>inflateInternal(inflater, R.layout.layout_hbl_info_dialog, null, false, component);
  }
}
