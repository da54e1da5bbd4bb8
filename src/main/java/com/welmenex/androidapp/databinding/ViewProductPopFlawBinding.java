/*
 * Declares the binding type for the flaw pop-up layout. It exposes three text views and a
 * LinearLayout photo container, which callers fill at run time. Instances come from the inflate
 * overloads, which pass the layout id to inflateInternal, or from bind on an existing view. The
 * component-free overloads use DataBindingUtil's default component and delegate to the deprecated
 * ones.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_pop_flaw.
 */
public abstract class ViewProductPopFlawBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConditionInfo;

  @NonNull
  public final TextView tvConditionRemark;

  @NonNull
  public final TextView tvUserDescInfo;

  @NonNull
  public final LinearLayout vPhotoContainer;

  /**
   * Subclasses must pass the condition info, condition remark and user description text views,
   * then the photo container, in this order.
   */
  protected ViewProductPopFlawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConditionInfo,
      TextView tvConditionRemark,
      TextView tvUserDescInfo,
      LinearLayout vPhotoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConditionInfo = tvConditionInfo;
    this.tvConditionRemark = tvConditionRemark;
    this.tvUserDescInfo = tvUserDescInfo;
    this.vPhotoContainer = vPhotoContainer;
  }

  @NonNull
  public static ViewProductPopFlawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductPopFlawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductPopFlawBinding>inflateInternal(inflater, R.layout.view_product_pop_flaw, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductPopFlawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductPopFlawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned view to a
    // parent.
    return ViewDataBinding.<ViewProductPopFlawBinding>inflateInternal(inflater, R.layout.view_product_pop_flaw, null, false, component);
  }

  public static ViewProductPopFlawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductPopFlawBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the pop-up layout id, so view is expected to be the root of that layout.
    return (ViewProductPopFlawBinding)bind(component, view, R.layout.view_product_pop_flaw);
  }
}
