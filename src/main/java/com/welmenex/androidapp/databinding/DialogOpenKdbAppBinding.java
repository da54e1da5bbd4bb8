/*
 * Holds three TextViews of the dialog_open_kdb_app layout: two named as buttons (tvCancelBtn and
 * tvConfigmBtn) and one for content. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists. The
 * forms without a component use DataBindingUtil.getDefaultComponent(). The final fields are set
 * once, by the protected constructor, from views a subclass located.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for dialog_open_kdb_app.
 */
public abstract class DialogOpenKdbAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelBtn;

  /**
   * A TextView used under a button name; any click handling has to be set by callers.
   */
  @NonNull
  public final TextView tvConfigmBtn;

  @NonNull
  public final TextView tvContent;

  /**
   * The order matches the subclass's slots 1 to 3.
   */
  protected DialogOpenKdbAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancelBtn,
      TextView tvConfigmBtn,
      TextView tvContent) {
    // Passes the count of observable fields; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfigmBtn = tvConfigmBtn;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogOpenKdbAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null if unset.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenKdbAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogOpenKdbAppBinding>inflateInternal(inflater, R.layout.dialog_open_kdb_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenKdbAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenKdbAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false return a detached tree.
    return ViewDataBinding.<DialogOpenKdbAppBinding>inflateInternal(inflater, R.layout.dialog_open_kdb_app, null, false, component);
  }

  public static DialogOpenKdbAppBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenKdbAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout to expect; the result is cast to this type.
    return (DialogOpenKdbAppBinding)bind(component, view, R.layout.dialog_open_kdb_app);
  }
}
