/*
 * Exposes the single avatar image view of the view_product_consultant_float layout as a final
 * field. It also offers static inflate and bind helpers. The inflate overloads all pass that
 * layout id to ViewDataBinding.inflateInternal and differ only in parent, attach flag and
 * component. The bind overloads wrap a view already inflated from the same layout.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.widget.image.HblImageView;

public abstract class ViewProductConsultantFloatBinding extends ViewDataBinding {
  @NonNull
  public final HblImageView ivAvatar;

  /**
   * Stores the avatar view after the base class records the component, root and observed-field
   * count. The field is final, so it is set only here.
   */
  protected ViewProductConsultantFloatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HblImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static ViewProductConsultantFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductConsultantFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the inflated view receives no layout params from a parent. Attaching
    // happens only when attachToRoot is true.
    return ViewDataBinding.<ViewProductConsultantFloatBinding>inflateInternal(inflater, R.layout.view_product_consultant_float, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductConsultantFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductConsultantFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and the attach flag is false.
    return ViewDataBinding.<ViewProductConsultantFloatBinding>inflateInternal(inflater, R.layout.view_product_consultant_float, null, false, component);
  }

  public static ViewProductConsultantFloatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductConsultantFloatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives view_product_consultant_float as the expected layout, and its result
    // is cast to this binding type.
    return (ViewProductConsultantFloatBinding)bind(component, view, R.layout.view_product_consultant_float);
  }
}
