/*
 * Holds typed references to the header, size-capped container, web view and outer frame of the
 * dialog_web layout, and creates them either by inflating that layout or by binding a view that
 * was already inflated. Each factory passes R.layout.dialog_web to the base class and casts the
 * result to this type, so callers receive the concrete subclass the base class creates for that
 * layout id.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.DialogHeaderView;
import com.welmenex.androidapp.view.MaxHeightLinearLayout;

public abstract class DialogWebBinding extends ViewDataBinding {
  @NonNull
  public final MaxHeightLinearLayout container;

  @NonNull
  public final DialogHeaderView headerView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WebView webView;

  /**
   * Subclass constructors supply the views already looked up from the layout, and the local field
   * count goes straight to the base class.
   */
  protected DialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxHeightLinearLayout vContainer, DialogHeaderView vHeaderView, FrameLayout vRoot,
      WebView vWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = vContainer;
    this.headerView = vHeaderView;
    this.root = vRoot;
    this.webView = vWebView;
  }

  @Deprecated
  public static DialogWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWebBinding)bind(component, view, R.layout.dialog_web);
  }

  /**
   * Binds using the default component registered with DataBindingUtil, not an explicit one.
   */
  public static DialogWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DialogWebBinding)inflateInternal(inflater, R.layout.dialog_web, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated root gets no layout params from a
   * parent; use the three-argument form when a parent is available.
   */
  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogWebBinding)inflateInternal(inflater, R.layout.dialog_web, null, false, component);
  }
}
