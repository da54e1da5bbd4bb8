/*
 * Exposes four views of the view_product_expressinfoarr_v3 layout, two images and two
 * LinearLayouts, as final fields. It also offers static inflate and bind helpers that resolve that
 * layout id through ViewDataBinding.inflateInternal or the base bind. A subclass provides the
 * views through the protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewProductExpressinfoarrV3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView title;

  /**
   * Parameter order differs from field order: layout and title come first, then ivIcon and
   * llContent. Callers must pass views in this order, and since there are two ImageViews and two
   * LinearLayouts, a mix-up compiles without error.
   */
  protected ViewProductExpressinfoarrV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, ImageView title, android.widget.ImageView ivIcon, android.widget.LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.layout = layout;
    this.title = title;
  }

  @NonNull
  public static ViewProductExpressinfoarrV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductExpressinfoarrV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. The new view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ViewProductExpressinfoarrV3Binding>inflateInternal(inflater, R.layout.view_product_expressinfoarr_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductExpressinfoarrV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductExpressinfoarrV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, returning a detached view.
    return ViewDataBinding.<ViewProductExpressinfoarrV3Binding>inflateInternal(inflater, R.layout.view_product_expressinfoarr_v3, null, false, component);
  }

  public static ViewProductExpressinfoarrV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductExpressinfoarrV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_product_expressinfoarr_v3. The base bind result is cast to this
    // type.
    return (ViewProductExpressinfoarrV3Binding)bind(component, view, R.layout.view_product_expressinfoarr_v3);
  }
}
