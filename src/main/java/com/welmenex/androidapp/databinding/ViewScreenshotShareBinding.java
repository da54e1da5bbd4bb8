/*
 * Holds typed references to four views of R.layout.view_screenshot_share: the content
 * LinearLayout, the image and qrCode ImageViews and the qrCodeTip TextView. It offers static
 * factories to inflate that layout or attach to an existing view. Overloads lacking a component
 * argument pass DataBindingUtil.getDefaultComponent() to the ones that take it, and those hand the
 * layout id to ViewDataBinding. The concrete subclass fills the four final fields through the
 * protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_screenshot_share.
 */
public abstract class ViewScreenshotShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrCodeTip;

  /**
   * Arguments arrive in the same order as the fields. Because image and qrCode share a type,
   * swapping them would silently exchange the two ImageViews.
   */
  protected ViewScreenshotShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      ImageView image,
      ImageView qrCode,
      TextView qrCodeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.qrCode = qrCode;
    this.qrCodeTip = qrCodeTip;
  }

  @NonNull
  public static ViewScreenshotShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScreenshotShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScreenshotShareBinding>inflateInternal(inflater, R.layout.view_screenshot_share, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScreenshotShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScreenshotShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view is returned detached and its root layout attributes
    // stay unresolved.
    return ViewDataBinding.<ViewScreenshotShareBinding>inflateInternal(inflater, R.layout.view_screenshot_share, null, false, component);
  }

  public static ViewScreenshotShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScreenshotShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_screenshot_share for this cast to hold.
    return (ViewScreenshotShareBinding)bind(component, view, R.layout.view_screenshot_share);
  }
}
