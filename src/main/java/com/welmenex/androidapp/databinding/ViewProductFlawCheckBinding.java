/*
 * Typed handle for the view_product_flaw_check layout, exposing a title, a top divider, and two
 * matched sets of icon, text and container for flaw info and passed info. The static inflate
 * methods create a new tree from R.layout.view_product_flaw_check and the bind methods wrap an
 * existing one. The data binding library builds the concrete subclass from that layout id. All
 * eight fields are final and assigned once in the constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_flaw_check.
 */
public abstract class ViewProductFlawCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlawInfo;

  @NonNull
  public final ImageView ivPassedInfo;

  @NonNull
  public final TextView tvFlawInfo;

  @NonNull
  public final TextView tvPassedInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, like vPassedInfo and vTopDivider, so any view class at these ids
   * satisfies the subclass's cast.
   */
  @NonNull
  public final View vFlawInfo;

  @NonNull
  public final View vPassedInfo;

  @NonNull
  public final View vTopDivider;

  /**
   * The eight views are listed in alphabetical order of their ids, which is the slot order a
   * subclass's id table would use. Changing this order requires changing the caller's argument
   * order.
   */
  protected ViewProductFlawCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlawInfo,
      ImageView ivPassedInfo,
      TextView tvFlawInfo,
      TextView tvPassedInfo,
      TextView tvTitle,
      View vFlawInfo,
      View vPassedInfo,
      View vTopDivider) {
    // Lets the parent record the root and the observable slot count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlawInfo = ivFlawInfo;
    this.ivPassedInfo = ivPassedInfo;
    this.tvFlawInfo = tvFlawInfo;
    this.tvPassedInfo = tvPassedInfo;
    this.tvTitle = tvTitle;
    this.vFlawInfo = vFlawInfo;
    this.vPassedInfo = vPassedInfo;
    this.vTopDivider = vTopDivider;
  }

  @NonNull
  public static ViewProductFlawCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductFlawCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. false with a non-null root uses root only for
    // layout parameters.
    return ViewDataBinding.<ViewProductFlawCheckBinding>inflateInternal(inflater, R.layout.view_product_flaw_check, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductFlawCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductFlawCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the top view comes back detached and its layout size attributes are not
    // applied until it is added somewhere.
    return ViewDataBinding.<ViewProductFlawCheckBinding>inflateInternal(inflater, R.layout.view_product_flaw_check, null, false, component);
  }

  public static ViewProductFlawCheckBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductFlawCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library choose and construct the matching binding class for
    // the view.
    return (ViewProductFlawCheckBinding)bind(component, view, R.layout.view_product_flaw_check);
  }
}
