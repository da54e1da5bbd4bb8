/*
 * Declares the abstract binding for the toast layout, exposing its message text, content container
 * and icon as final fields set once by the constructor. Every static inflate and bind factory goes
 * through ViewDataBinding with R.layout.layout_hbl_toast. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take an explicit component.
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
import com.ralsavex.welmenex.module.widget.image.HblImageView;
import com.ralsavex.welmenex.module.widget.layout.HblLinearLayout;
import com.ralsavex.welmenex.module.widget.text.HblTextView;

public abstract class LayoutHblToastBinding extends ViewDataBinding {
  @NonNull
  public final HblTextView tvMessage;

  @NonNull
  public final HblLinearLayout vContent;

  @NonNull
  public final HblImageView vIcon;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable local fields the
   * binding tracks.
   */
  protected LayoutHblToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HblTextView tvMessage, HblLinearLayout vContent, HblImageView vIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.vContent = vContent;
    this.vIcon = vIcon;
  }

  /**
   * Follows LayoutInflater rules: when attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static LayoutHblToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHblToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHblToastBinding>inflateInternal(inflater, R.layout.layout_hbl_toast, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the result is detached and no parent
   * layout params are applied.
   */
  @NonNull
  public static LayoutHblToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHblToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHblToastBinding>inflateInternal(inflater, R.layout.layout_hbl_toast, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one. The cast in
   * bindWithComponent assumes the view came from layout_hbl_toast.
   */
  public static LayoutHblToastBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHblToastBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutHblToastBinding)ViewDataBinding.bind(component, view, R.layout.layout_hbl_toast);
  }
}
