/*
 * Holds the six id-bearing views of view_common_image_share: a LinearLayout container, two
 * ImageViews, a plain View and two TextViews. Callers get an instance only through the static
 * inflate or bind factories, which give the layout id to the data binding library. The library
 * creates the concrete subclass, and that subclass passes the views to the protected constructor.
 * Overloads without a component argument supply the default binding component and forward to the
 * deprecated overloads that take one.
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
 * Binding for view_common_image_share.
 */
public abstract class ViewCommonImageShareBinding extends ViewDataBinding {
  /**
   * A LinearLayout separate from the root, which the concrete subclass keeps apart in slot 0.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView image;

  /**
   * Declared as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View picBottomDivider;

  @NonNull
  public final TextView picBottomText;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrCodeTip;

  /**
   * Each view is stored once in its final field and is never reassigned after construction.
   */
  protected ViewCommonImageShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content,
      ImageView image,
      View picBottomDivider,
      TextView picBottomText,
      ImageView qrCode,
      TextView qrCodeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.picBottomDivider = picBottomDivider;
    this.picBottomText = picBottomText;
    this.qrCode = qrCode;
    this.qrCodeTip = qrCodeTip;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ViewCommonImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent ends here, inflating R.layout.view_common_image_share
    // through inflateInternal.
    return ViewDataBinding.<ViewCommonImageShareBinding>inflateInternal(inflater, R.layout.view_common_image_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ViewCommonImageShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCommonImageShareBinding>inflateInternal(inflater, R.layout.view_common_image_share, null, false, component);
  }

  public static ViewCommonImageShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general binding returned by the base class bind to this type.
   */
  @Deprecated
  public static ViewCommonImageShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCommonImageShareBinding)bind(component, view, R.layout.view_common_image_share);
  }
}
