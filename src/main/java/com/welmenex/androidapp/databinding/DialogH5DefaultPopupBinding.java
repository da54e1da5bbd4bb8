/*
 * Abstract binding for the dialog_h5_default_popup layout, exposing a close icon and a content
 * image as public final fields set once by the protected constructor. The static bind and inflate
 * methods pass R.layout.dialog_h5_default_popup to ViewDataBinding. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.SegmentImageView;

/**
 * 默认弹窗
 */
public abstract class DialogH5DefaultPopupBinding extends ViewDataBinding {
  /**
   * Same SegmentImageView object as content, because the constructor stores the ivContent
   * parameter in both fields.
   */
  @NonNull
  public final SegmentImageView ivContent;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SegmentImageView content;

  /**
   * The close icon comes first, matching the implementation, which passes bindings[2] and then
   * bindings[1].
   */
  protected DialogH5DefaultPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SegmentImageView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.closeButton = ivClose;
    this.content = ivContent;
  }

  @Deprecated
  public static DialogH5DefaultPopupBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree that is already inflated. Deprecated in favour of bind(View), which supplies
    // the default component.
    return ViewDataBinding.<DialogH5DefaultPopupBinding>bind(component, view, R.layout.dialog_h5_default_popup);
  }

  public static DialogH5DefaultPopupBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogH5DefaultPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is DataBindingUtil's app-wide one, which is null unless registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogH5DefaultPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the new tree.
    return ViewDataBinding.<DialogH5DefaultPopupBinding>inflateInternal(inflater, R.layout.dialog_h5_default_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogH5DefaultPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogH5DefaultPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<DialogH5DefaultPopupBinding>inflateInternal(inflater, R.layout.dialog_h5_default_popup, null, false, component);
  }
}
