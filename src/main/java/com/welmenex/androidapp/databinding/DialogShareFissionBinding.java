/*
 * Exposes the ImageView and WebView of dialog_share_fission as public final fields, with static
 * inflate and bind methods that pass that layout id to ViewDataBinding. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for dialog_share_fission.
 */
public abstract class DialogShareFissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final WebView webView;

  /**
   * Stores the two views as given; subclasses pass them already cast, ImageView first, then
   * WebView, and a mismatch in type fails at compile time.
   */
  protected DialogShareFissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.webView = webView;
  }

  @NonNull
  public static DialogShareFissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With root set and attachToRoot false, root only lends layout parameters; with true, the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareFissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareFissionBinding>inflateInternal(inflater, R.layout.dialog_share_fission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareFissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareFissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root stays detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogShareFissionBinding>inflateInternal(inflater, R.layout.dialog_share_fission, null, false, component);
  }

  public static DialogShareFissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareFissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of dialog_share_fission.
    return (DialogShareFissionBinding)bind(component, view, R.layout.dialog_share_fission);
  }
}
