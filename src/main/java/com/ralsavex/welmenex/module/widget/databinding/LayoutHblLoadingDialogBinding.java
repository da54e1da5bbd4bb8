/*
 * Typed binding for the loading dialog layout, exposing its message text view and its icon. The
 * static bind and inflate overloads all route to ViewDataBinding with
 * R.layout.layout_hbl_loading_dialog. Those without a component argument use DataBindingUtil's
 * default component.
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
import com.ralsavex.welmenex.module.widget.text.HblTextView;

public abstract class LayoutHblLoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final HblTextView tvMessage;
  @NonNull
  public final HblImageView vIcon;

  /**
   * Parameters follow field order, message first and then icon; LayoutHblLoadingDialogBindingImpl
   * passes 0 for _localFieldCount.
   */
  protected LayoutHblLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HblTextView tvMessage, HblImageView vIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.vIcon = vIcon;
  }

  @Deprecated
  public static LayoutHblLoadingDialogBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Goes through the registered mapper, which builds LayoutHblLoadingDialogBindingImpl when the
    // view's tag is "layout/layout_hbl_loading_dialog_0" and throws for a missing or different
    // tag.
    return (LayoutHblLoadingDialogBinding)bind(component, view, R.layout.layout_hbl_loading_dialog);
  }

  public static LayoutHblLoadingDialogBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHblLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHblLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the inflated tree is added to root.
    return (LayoutHblLoadingDialogBinding)ViewDataBinding.<LayoutHblLoadingDialogBinding>inflateInternal(inflater, R.layout.layout_hbl_loading_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHblLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHblLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached, so it joins no view tree until the
    // caller adds it.
    return (LayoutHblLoadingDialogBinding)ViewDataBinding.<LayoutHblLoadingDialogBinding>inflateInternal(inflater, R.layout.layout_hbl_loading_dialog, null, false, component);
  }
}
